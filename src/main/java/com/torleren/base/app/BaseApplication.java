/*
 * Base application that keeps a static reference to itself from onCreate onward. It enables
 * AppCompat vector loading from resources, initializes the toast helper and sets Glide's view tag
 * id. Memory-trim signals are forwarded to Glide and to the power-save helper. attachBaseContext
 * posts a preparation task to a background executor before onCreate runs.
 */
package com.torleren.base.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.torleren.lib_base.R;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.PowerSaveModeHelper;
import com.torleren.util.ToastUtil;

public abstract class BaseApplication extends MultiDexApplication {

    private static BaseApplication instance;

    /**
     * @return instance
     */
    public static BaseApplication getInstance() {
        // Null until onCreate has run, so code running from attachBaseContext or from early
        // background tasks sees null here.
        return instance;
    }

    /**
     * 初始化时异步执行的任务
     */
    private static void prepareAsyncTask() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppTaskExecutor.INSTANCE.postBackground(BaseApplication::prepareAsyncTask);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 吐司工具
        ToastUtil.init(this);
        // Glide keeps its request under this id in view tags, which leaves each view's plain tag
        // free for the app.
        ViewTarget.setTagId(R.id.glide_id);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
        PowerSaveModeHelper.releaseReceiver(this, level);
    }
}
