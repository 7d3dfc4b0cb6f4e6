// Stand-in for the Polyv SDK's repackaged com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils
// (the SDK is a vendor AAR that no registry serves): dp to pixels on the app's display.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
