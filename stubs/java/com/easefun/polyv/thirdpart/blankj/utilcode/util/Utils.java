// Stand-in for the Polyv SDK's repackaged com.easefun.polyv.thirdpart.blankj.utilcode.util.Utils (the SDK
// is a vendor AAR that no registry serves): the application the SDK runs in.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.Application;

import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        return PolyvAppUtils.getApp();
    }
}
