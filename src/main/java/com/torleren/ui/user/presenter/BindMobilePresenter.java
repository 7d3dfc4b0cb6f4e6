package com.torleren.ui.user.presenter;

import a7.g_2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.util.ToastUtil;

import com.torleren.retrofitUtil.exception.ApiException;

import io.reactivex.k0_2;

public class BindMobilePresenter extends CaptchaPresenter<ProfileView> {
    private final UserManager userManager = ServiceLocator.getUserManager();

    public BindMobilePresenter(LifecycleOwner lifecycleOwner, ProfileView contract) {
        super(lifecycleOwner, contract);
    }

    private g_2<Throwable> createErrorHandler() {
        return this::handleBindError;
    }

    private void handleBindError(Throwable error) throws Exception {
        ApiException apiException;
        if (error instanceof ApiException && (apiException = (ApiException) error).getCode() == 10014) {
            contract.onBindMobileError();
            ToastUtil.showError((android.content.Context) null, error);
        }
    }

    public k0_2<NetResult<String>> sendBindMobileCaptcha(Context context, String userId, String mobileNumber) {
        return userManager.bindMobile(userId, captchaCode, mobileNumber)
                .l(NetResultRxUtil.transformer())
                .H0(io.reactivex.android.schedulers.a_2.c())
                .R(createErrorHandler());
    }

    public k0_2<NetResult<String>> bindMobile(Context context, String userId,
                                              String mobileNumber, String captch) {
        return userManager.updateMobileNumber(userId, mobileNumber, captchaCode, captch)
                .l(NetResultRxUtil.transformer())
                .H0(io.reactivex.android.schedulers.a_2.c())
                .R(createErrorHandler());
    }


}
