// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.utils.PolyvAppUtils (the
// SDK is a vendor AAR that no registry serves): the application the SDK runs in, taken from the
// running process when nobody set it.
package com.easefun.polyv.foundationsdk.utils;

import android.app.Application;

public final class PolyvAppUtils {
    private static Application app;

    private PolyvAppUtils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return app;
    }
}
