/*
 * Checks the reset code. When the pin input is full, a progress dialog is shown and the presenter
 * verifies the phone number with the typed code. On success it routes to the modify page with the
 * phone, the presenter's captcha value and the typed code, then finishes once the route arrives.
 * On failure it clears the input, closes the dialog and shows a toast only for API code 10021. The
 * forward-result flag sends the modify page's result to this page's caller.
 */
package com.torleren.ui.user.regLogin

import android.content.Intent
import android.os.Bundle
import com.torleren.retrofitUtil.exception.ApiException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.bean.result.NetResult
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.user.presenter.ChangePasswordPresenter
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.PreferenceProperty
import com.torleren.component_list.R
import com.torleren.base.mvp.BaseContract

@Route(path = "/user/forgotPassword/captcha")
class ForgotPasswordCaptchaActivity : CaptchaActivity<ChangePasswordPresenter>(), BaseContract {
    private val phone: String by PreferenceProperty("phone")

    /**
     * 输入框内容达到最小长度时回调,做提交动作
     */
    private fun submitCaptcha(@Suppress("UNUSED_PARAMETER") captcha: CharSequence?) {
        // A new dialog is made for each submission and handed to both callbacks, so each callback
        // closes the dialog that was opened for it.
        val dialog: ProgressDialog = ProgressDialog(this).apply {
            setMessage("Waiting...")
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog.show()
        presenter.requestPasswordCaptcha(this, phoneNumber, binding.codeInput.text.toString())
            .subscribe(
                { onVerifySuccess(dialog, it) },
                { onVerifyError(dialog, it) }
            )
    }

    private fun onVerifySuccess(dialog: ProgressDialog, @Suppress("UNUSED_PARAMETER") netResult: NetResult<*>) {
        ARouter.getInstance()
            .build("/user/forgotPassword/modify")
            .withString("phone", phoneNumber)
            .withString("captchaId", presenter.captcha)
            .withString("captcha", binding.codeInput.text.toString())
            .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .navigation(this, -1, object : NavigationCallback {
                override fun onFound(postcard: Postcard?) = Unit

                override fun onLost(postcard: Postcard?) = Unit

                // Only arrival closes the dialog and this page; if the route is lost or
                // interrupted, both stay as they are.
                override fun onArrival(postcard: Postcard?) {
                    dialog.dismiss()
                    finish()
                }

                override fun onInterrupt(postcard: Postcard?) = Unit
            })
    }

    private fun onVerifyError(dialog: ProgressDialog, t: Throwable) {
        binding.codeInput.setText(null)
        dialog.dismiss()
        RxJavaUtil.ignoreError(t)
        if (t is ApiException) {
            if (t.code == 10021) {
                ToastUtil.show(this, R.string.changePassword_captcha_timeout)
            }
        }

    }

    override val phoneNumber: String get() = phone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChangePasswordPresenter(this, this)

        binding.codeInput.setOnPinEnteredListener { this.submitCaptcha(it) }

    }

}
