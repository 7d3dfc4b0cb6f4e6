/*
 * Base login callback for social-platform sign-in that turns a cancelled or failed sign-in into a
 * generic failure message on the login view. The view and the activity are fixed at construction,
 * and both message paths first check isAlive so nothing is shown once the page is gone. onStart
 * does nothing.
 */
package com.torleren.ui.user.presenter;

import com.torleren.socialSdk.SocialAuthCallback;

import android.app.Activity;
import android.os.Build;

import com.torleren.component_list.R;
import com.torleren.socialSdk.SharePlatform;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义auth监听
 */
abstract class BaseAuthListener implements SocialAuthCallback {
    public static final String TAG = "KW_BaseUMAuthListener";

    public final LoginView view;

    public final Activity activity;

    public BaseAuthListener(Activity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
    }

    public boolean isAlive() {
        // isDestroyed exists only from API 17, so on older systems the activity is always treated
        // as alive.
        boolean isActivityAlive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed() ? false : true;
        return view != null && isActivityAlive;
    }

    @Override
    public void onCancel(@NotNull SharePlatform platform, int code) {
        LogDispatcher.debug("KW_BaseUMAuthListener", "UMAuthListener onCancel " + platform);
        // Cancel is shown as the same failure message as an error; only the log line tells them
        // apart.
        if (isAlive())
            view.showLoginFailure(activity.getString(R.string.regLogin_fail));
    }

    @Override
    public void onStart(@NotNull SharePlatform platform) {

    }

    @Override
    public void onError(@NotNull SharePlatform platform, int code, @NotNull Throwable throwable) {
        LogDispatcher.error("KW_BaseUMAuthListener", "UMAuthListener onError " + platform, throwable);
        if (isAlive())
            view.showLoginFailure(activity.getString(R.string.regLogin_fail));
    }
}
