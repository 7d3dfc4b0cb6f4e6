/*
 * Builds the requests for binding or changing a mobile number, reusing the captcha code stored by
 * its captcha base class. Both public methods return Singles unwrapped by the NetResult
 * transformer and delivered on the main thread, and the caller subscribes to them. Each attaches
 * the same error side effect: an API error with code 10014 opens the phone-registered dialog and
 * shows an error toast. The stored captcha code is null until requestCaptcha has succeeded.
 */
package com.torleren.ui.user.presenter;

import io.reactivex.functions.Consumer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.util.ToastUtil;

import com.torleren.retrofitUtil.exception.ApiException;

import io.reactivex.Single;

public class BindMobilePresenter extends CaptchaPresenter<ProfileView> {
    private final UserManager userManager = ServiceLocator.getUserManager();

    public BindMobilePresenter(LifecycleOwner lifecycleOwner, ProfileView contract) {
        super(lifecycleOwner, contract);
    }

    private Consumer<Throwable> createErrorHandler() {
        return this::handleBindError;
    }

    /**
     * Other errors are not acted on. doOnError only observes the error, so the Single still fails
     * for the subscriber.
     */
    private void handleBindError(Throwable error) throws Exception {
        ApiException apiException;
        if (error instanceof ApiException && (apiException = (ApiException) error).getCode() == 10014) {
            contract.showPhoneRegisteredDialog();
            ToastUtil.showError((android.content.Context) null, error);
        }
    }

    /**
     * Sends userId, the stored captchaCode and the number to the user manager's bindMobile call.
     * The context parameter is not used.
     */
    public Single<NetResult<String>> sendBindMobileCaptcha(Context context, String userId, String mobileNumber) {
        return userManager.bindMobile(userId, captchaCode, mobileNumber)
                .compose(NetResultRxUtil.transformer())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(createErrorHandler());
    }

    /**
     * Passes the stored captchaCode and then the captch argument, both after the number. The
     * context parameter is not used.
     */
    public Single<NetResult<String>> bindMobile(Context context, String userId,
                                              String mobileNumber, String captch) {
        return userManager.updateMobileNumber(userId, mobileNumber, captchaCode, captch)
                .compose(NetResultRxUtil.transformer())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(createErrorHandler());
    }


}
