/*
 * Presenter for binding a phone number during login. requestCaptcha sends a code and delivers its
 * result on the main thread. bindMobile fetches the user with platform, uid, phone and code. On
 * one API error code, bindMobile shows a dialog before the caller's subscriber sees the error.
 */
package com.torleren.ui.user.presenter

import androidx.annotation.CheckResult
import androidx.lifecycle.LifecycleOwner
import com.torleren.retrofitUtil.exception.ApiException
import com.torleren.base.app.ServiceLocator
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 用户手机绑定presenter
 *
 */
class BindMobileToLoginPresenter(lifecycleOwner: LifecycleOwner, contract: ProfileView) : CaptchaPresenter<ProfileView>(lifecycleOwner, contract) {

    /**
     * Runs as a side effect only. For an ApiException with code 10014, it shows the
     * phone-registered dialog and cancels any toast, so only the dialog appears. Other errors pass
     * through untouched.
     */
    private val errorHandler: (Throwable) -> Unit = {
        if (it is ApiException && it.code == 10014) {
            contract.showPhoneRegisteredDialog()
            ToastUtil.cancel()
        }
    }

    @CheckResult
    override fun requestCaptcha(phone: String) = captchaRepository
            .sendPhoneCode(phone)
            .compose(NetResultRxUtil.transformer())
            .observeOn(AndroidSchedulers.mainThread())!!

    /**
     * doOnError does not consume the error, so the caller still receives it after errorHandler
     * runs. The stream is returned unsubscribed, so the caller must subscribe.
     */
    fun bindMobile(platform: Int, uid: String, phone: String, captcha: String) = ServiceLocator.userManager
            .fetchUser(platform, uid, phone, captcha)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnError(errorHandler)!!
}
