package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * Plain stand-in for UMeng one-tap verify's UMVerifyHelper (a sign-in service that is not rebuilt):
 * every check and token request is answered, on the main thread, with a failure saying that the
 * environment is unavailable (code 600009), so that the app falls back to its own sign-in.
 */
public class UMVerifyHelper {
    /** The answer to every request. */
    static final String UNAVAILABLE = "{\"code\":\"600009\",\"msg\":\"one-tap verify is not available here\"}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }

    public void checkEnvAvailable(int type) {
        answerUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        answerUnavailable();
    }

    private void answerUnavailable() {
        final UMTokenResultListener target = listener;
        if (target != null) {
            mainHandler.post(() -> target.onTokenFailed(UNAVAILABLE));
        }
    }
}
