package com.growingio.android.sdk.collection;

import android.app.Activity;

/**
 * Plain stand-in for GrowingIO's AbstractGrowingIO (an analytics service that is not rebuilt):
 * tracking calls are accepted and dropped.
 */
public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO trackFragment(Activity activity, Object fragment) {
        return this;
    }
}
