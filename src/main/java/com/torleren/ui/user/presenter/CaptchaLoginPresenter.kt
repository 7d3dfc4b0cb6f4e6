/*
 * Presenter for logging in with a phone and captcha. requestCaptcha returns a main-thread stream
 * that the caller subscribes to. login subscribes itself and reports the outcome to the view.
 * Every outcome except a non-API error also records a ClickLogin_fromAccountLogin event with a
 * status string.
 */
package com.torleren.ui.user.presenter

import app.analytics.StatisticsHelper
import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import androidx.lifecycle.LifecycleOwner
import com.torleren.retrofitUtil.exception.ApiException
import com.torleren.base.app.ServiceLocator
import com.torleren.retrofitUtil.NetResultRxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections

class CaptchaLoginPresenter(lifecycleOwner: LifecycleOwner, contract: AccountLoginView) : CaptchaPresenter<AccountLoginView>(lifecycleOwner, contract) {


    @CheckResult
    override fun requestCaptcha(phone: String) = captchaRepository
            .sendPhoneCode(phone)
            .compose(NetResultRxUtil.transformer())
            .observeOn(AndroidSchedulers.mainThread())!!

    /**
     * No Disposable is kept, so the outcome is delivered to the contract even if the lifecycle
     * owner has ended.
     */
    @SuppressLint("CheckResult")
    fun login(phone: String, captcha: String) {
        ServiceLocator.userManager
                .login(phone, captcha)
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A reply can arrive yet report failure. The tracked status is empty on
                    // success, and on failure it is the status and message joined by a space.
                    if (it.requestSuccess()) {
                        // content is asserted non-null on a successful result, so a null content
                        // throws here instead of reaching the view.
                        contract.onLoginSuccess(it.content!!)
                        StatisticsHelper.trackEventMap("ClickLogin_fromAccountLogin", Collections.singletonMap("status", ""))
                    } else {
                        contract.showMessage(it.message)
                        StatisticsHelper.trackEventMap("ClickLogin_fromAccountLogin", Collections.singletonMap("status", "${it.status} ${it.message}"))
                    }
                }, {
                    // Covers transport and API errors. The message is shown for all of them, but
                    // the event is tracked only for ApiException, using its code rather than a
                    // result status.
                    contract.showMessage(it.message)
                    if (it is ApiException) {
                        StatisticsHelper.trackEventMap("ClickLogin_fromAccountLogin", Collections.singletonMap("status", "${it.code} ${it.message}"))
                    }
                })
    }
}
