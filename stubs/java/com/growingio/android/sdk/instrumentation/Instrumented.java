// Stand-in for the GrowingIO SDK's marker annotation (the SDK is not served).
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {}
