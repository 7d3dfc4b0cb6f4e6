package com.torleren.ui.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;

import java.util.Collections;

import app.analytics.StatisticsHelper;

import com.torleren.retrofitUtil.exception.ApiException;

/**
 * 注册
 */
public class RegPresenter extends CaptchaPresenter<UserInfoView> {
    public RegPresenter(LifecycleOwner lifecycleOwner, UserInfoView contract) {
        super(lifecycleOwner, contract);
    }

    private void onRegisterSuccess(String accountDestination, NetResult result) throws Exception {
        contract.showUserInfo((User) result.getContent());
        StatisticsHelper.trackEventMap("ClickRegister_fromAccountLogin", Collections.singletonMap("status", "1 OK"));
        StatisticsHelper.trackUserEvent((User) result.getContent(), accountDestination);
    }

    private void onRegisterError(Throwable error) throws Exception {
        contract.showError(error.getMessage());
        if (error instanceof ApiException) {
            StatisticsHelper.trackEventMap("ClickRegister_fromAccountLogin", Collections.singletonMap("status", ((ApiException) error).getCode() + " " + error.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    public void register(Context context, String accountDestination, String userName, String captcha) {

        if (TextUtils.isEmpty(captchaCode) || TextUtils.isEmpty(captcha)) {
            contract.showError(context.getString(R.string.regLogin_captcha_checkError));
            return;
        }

        contract.hideLoadingDialog();

        ServiceLocator.getUserManager().loginWithSsid(accountDestination, userName, captcha, captchaCode)
                .l(NetResultRxUtil.transformer())
                .H0(io.reactivex.android.schedulers.a_2.c())
                .a1(result -> onRegisterSuccess(accountDestination, result), this::onRegisterError);

    }

}
