// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.utils.SdkInitializer (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): starts the SDK in its service; it keeps the application context.
package com.hpplay.sdk.source.utils;

import android.content.Context;

public final class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    private Context context;

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
