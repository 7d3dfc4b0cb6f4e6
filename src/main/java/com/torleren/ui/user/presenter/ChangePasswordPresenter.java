package com.torleren.ui.user.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.module.UserHolder;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.NetResultRxUtil;

import io.reactivex.k0_2;

import com.torleren.base.mvp.BaseContract;

public class ChangePasswordPresenter extends CaptchaPresenter<BaseContract> {

    private final UserHolder userHolder;
    private final UserManager userManager;

    public ChangePasswordPresenter(LifecycleOwner lifecycleOwner, BaseContract contract) {
        super(lifecycleOwner, contract);
        userHolder = ServiceLocator.getUserHolder();
        userManager = ServiceLocator.getUserManager();
    }

    private static NetResult toEmptyResult(NetResult result) throws Exception {
        return NetResult.create(null);
    }

    public k0_2<NetResult<User>> changePassword(Context context, String userId,
                                                String newPassword, String oldPassword, String captcha) {
        if (userHolder.getUser() == null) {
            // 未登录
            return userManager.loginWithSsid(userId, captcha, oldPassword, newPassword)
                    .l(NetResultRxUtil.transformer())
                    .H0(io.reactivex.android.schedulers.a_2.c());
        }

        // 已登录
        return captchaRepository.modifyPassword(userId, newPassword, oldPassword, captcha, captcha)
                .l(NetResultRxUtil.transformer())
                .H0(io.reactivex.android.schedulers.a_2.c())
                .s0(ChangePasswordPresenter::toEmptyResult);
    }

    public k0_2<NetResult<Object>> requestPasswordCaptcha(Context context, String userId, String newPassword) {
        return captchaRepository.checkCaptcha(captchaCode, newPassword)
                .l(NetResultRxUtil.transformer())
                .H0(io.reactivex.android.schedulers.a_2.c());
    }


}
