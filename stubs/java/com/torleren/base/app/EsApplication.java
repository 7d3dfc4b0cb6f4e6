/*
 * TEMPORARY bridge, not a stand-in to keep: src/main/java/com/torleren/base/app/EsApplication.java is not
 * in the build yet (it waits for the start and its many pieces). The network layer reads the running
 * application through getEsInstance() (AppConstants, DebugSettings, SdkInitializer), so until the real
 * class is built this one keeps only that: the instance, set when the application attaches.
 * Delete this file as soon as the real EsApplication.java compiles.
 */
package com.torleren.base.app;

import android.app.Application;
import android.content.Context;

public class EsApplication extends Application {
    private static EsApplication instance;

    public static EsApplication getEsInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }
}
