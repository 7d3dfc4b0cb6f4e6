/*
 * Logs in with a texted code. When the pin input reports a full entry, the presenter is asked to
 * log in with phoneNumber and the typed code, and it answers through showLoading, showMessage and
 * onLoginSuccess. The presenter is assigned in onCreate before the pin listener is set, so no
 * entry can reach an unset presenter. Success sets RESULT_OK and closes the page for whoever
 * started it, and a failure clears the input so the code can be typed again.
 */
package com.torleren.ui.user.regLogin

import android.app.Activity
import com.torleren.ui.user.presenter.ActivityActionRunner
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.ui.user.presenter.AccountLoginView
import com.torleren.ui.user.presenter.CaptchaLoginPresenter
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.PreferenceProperty

/**
 * 验证码登录
 */
@Route(path = "/user/login/captcha",extras = 1)
class CaptchaLoginActivity : CaptchaActivity<CaptchaLoginPresenter>(), AccountLoginView {

    /**
     * The phone number comes from PreferenceProperty under the key "phone", and phoneNumber returns the
     * same value.
     */
    private val phone: String by PreferenceProperty("phone")

    /**
     * Built on the first showLoading and reused for later attempts. Back and outside touches
     * cannot cancel it, so it stays up until a presenter callback closes it.
     */
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.regLogin_doLogin))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * 输入框内容达到最小长度时回调,做提交动作
     */
    private fun submitCaptcha(@Suppress("UNUSED_PARAMETER") captcha: CharSequence?) {
        // The code is read from the input view, not from the listener argument.
        presenter.login(phoneNumber, binding.codeInput.text.toString())
    }

    override val phoneNumber: String get() = phone

    override fun showLoading() {
        progressDialog.show()
    }

    override fun showMessage(message: String?) {
        binding.codeInput.setText(null)
        progressDialog.dismiss()
        // A null or empty message still clears the input and closes the dialog; only the toast is
        // skipped.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message)
        }
    }

    override fun onLoginSuccess(user: User) {
        ActivityActionRunner.runAction(this) {
            ToastUtil.show(this, R.string.regLogin_success)
            progressDialog.cancel()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CaptchaLoginPresenter(this, this)
        binding.codeInput.setOnPinEnteredListener { this.submitCaptcha(it) }
    }

}
