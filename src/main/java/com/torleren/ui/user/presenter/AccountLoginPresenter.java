package com.torleren.ui.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;

import java.util.Collections;

import app.analytics.StatisticsHelper;

import com.torleren.retrofitUtil.exception.ApiException;

public class AccountLoginPresenter extends BasePresenter<AccountLoginView> {
    private static final String TAG = "KW_AccountLoginPre";

    public AccountLoginPresenter(LifecycleOwner lifecycleOwner, AccountLoginView contract) {
        super(lifecycleOwner, contract);
    }


    private void onLoginSuccess(NetResult result) throws Exception {
        contract.onLoginSuccess((User) result.getContent());
        StatisticsHelper.trackEventMap("ClickLogin_fromAccountLogin", Collections.singletonMap("status", "1 OK"));
    }

    private void onLoginError(Throwable error) throws Exception {
        RxJavaUtil.ignoreError(error);
        contract.showMessage(error.getMessage());
        if (error instanceof ApiException) {
            StatisticsHelper.trackEventMap("ClickLogin_fromAccountLogin", Collections.singletonMap("status", ((ApiException) error).getCode() + " " + error.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    public void login(Context context, String accountDestination, String password) {

        contract.showLoading();

        ServiceLocator.getUserManager().register(accountDestination, password)
                .l(NetResultRxUtil.transformer())
                .H0(io.reactivex.android.schedulers.a_2.c())
                .a1(this::onLoginSuccess, this::onLoginError);
    }

}
