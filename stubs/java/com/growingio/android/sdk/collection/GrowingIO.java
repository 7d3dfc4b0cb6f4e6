package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.List;

/**
 * Plain stand-in for GrowingIO's GrowingIO (an analytics service that is not rebuilt): tracking
 * calls are accepted and dropped.
 */
public class GrowingIO extends AbstractGrowingIO {
    public static void trackBanner(View banner, List<String> bannerDescriptions) {
    }

    public static void setViewInfo(View view, String info) {
    }
}
