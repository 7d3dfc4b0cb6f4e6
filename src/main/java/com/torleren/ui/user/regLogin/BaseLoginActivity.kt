/*
 * Base login screen that builds the layout, a third-party login presenter, a password login
 * presenter and a LoginController. It returns RESULT_OK once a user is obtained. Password login
 * goes through the account presenter. Captcha login and forgot-password open routed screens with
 * REQUEST_LOGIN, and their OK result is forwarded after a welfare check. One lazily built,
 * non-cancelable progress dialog is shared by all paths: showLoading shows it, and the success,
 * failure and message callbacks cancel it. Switching between password and captcha mode restarts
 * this activity with the chosen mode in its intent.
 */
package com.torleren.ui.user.regLogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityLoginBinding
import com.torleren.module.BaseUserManager
import com.torleren.ui.user.presenter.AccountLoginPresenter
import com.torleren.ui.user.presenter.AccountLoginView
import com.torleren.ui.user.presenter.ActivityActionRunner
import com.torleren.ui.user.presenter.LoginView
import com.torleren.ui.user.presenter.ThirdLoginPresenter
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.setActivityContentAndBind

abstract class BaseLoginActivity : StatisticsActivity(), LoginView, AccountLoginView {
    companion object {
        private const val ENABLE_DEFAULT = true
        /**
         * Shared by the captcha login and forgot-password screens, so onActivityResult treats both
         * results alike.
         */
        private const val REQUEST_LOGIN = 1
    }

    /**
     * Created on first use. It cannot be dismissed by the user, so each end of a login attempt has
     * to cancel it in code.
     */
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.regLogin_doLogin))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }


    lateinit var viewBinding: ActivityLoginBinding
    lateinit var thirdLoginPresenter: ThirdLoginPresenter
    private lateinit var accountLoginPresenter: AccountLoginPresenter
    private lateinit var controller: LoginController

    /**
     * Common end of every successful login. It runs the welfare check on the user, shows a success
     * toast, closes the dialog and returns RESULT_OK to the caller.
     */
    private fun finishWithUser(user: User) {
        ActivityActionRunner.runAction(this) {
            BaseUserManager.checkWelfare(NetResult.create(user))
            ToastUtil.show(this, R.string.regLogin_success)
            progressDialog.cancel()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The login prompt is shown as the shared progress dialog.
     */
    override fun showLoginPrompt() {
        showLoading()
    }

    override fun showLoginSuccess(user: User) {
        finishWithUser(user)
    }

    override fun onLoginSuccess(user: User) {
        finishWithUser(user)
    }



    /**
     * The third-party presenter sees every result first, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理第三方登录回调
        thirdLoginPresenter.handleActivityResult(requestCode, resultCode, data)

        // Only OK results close this screen. The user is read from the shared userHolder rather
        // than from data, and data is passed back unchanged. A null user skips the welfare check
        // but still finishes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_LOGIN -> {
                    val user = ServiceLocator.userHolder.currentUser()
                    if (user != null) {
                        BaseUserManager.checkWelfare(NetResult.create(user))
                    }
                    setResult(RESULT_OK, data)
                    finish()
                }
                // Handled exactly like REQUEST_LOGIN.
                222 -> {
                    val user = ServiceLocator.userHolder.currentUser()
                    if (user != null) {
                        BaseUserManager.checkWelfare(NetResult.create(user))
                    }
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }

        if (progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    //--------------------------------------<生命周期>--------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setActivityContentAndBind(R.layout.activity_login, ActivityLoginBinding::bind)
        this.viewBinding = binding

        val thirdLoginPresenter = ThirdLoginPresenter(this, this)
        this.thirdLoginPresenter = thirdLoginPresenter

        val accountLoginPresenter = AccountLoginPresenter(this, this)
        this.accountLoginPresenter = accountLoginPresenter

        // Built last because it needs both the binding and the third-party presenter.
        val controller = LoginController(this, binding, thirdLoginPresenter)
        this.controller = controller

        controller.setOnPasswordLoginClickListener {
            // Phone and password are read at click time, not when the listener is set.
            accountLoginPresenter.login(this@BaseLoginActivity, binding.edPhone.text.toString(), binding.edPassword.text.toString())
        }
        controller.setOnCaptchaLoginClickListener {
            // Only an input of exactly 11 characters opens the captcha screen. A 10-digit entry,
            // for example, is ignored without any message.
            if (binding.edPhone.length() != 11) {
                return@setOnCaptchaLoginClickListener
            }
            ARouter.getInstance().build("/user/login/captcha")
                    .withString("phone", binding.edPhone.text.toString())
                    .navigation(this, REQUEST_LOGIN)
        }

        //忘记密码
        binding.tvForgotPassword.setOnClickListener {
            ARouter.getInstance().build("/user/forgotPassword")
                    .navigation(this, REQUEST_LOGIN)
        }

        // Set by switchLoginMode when the screen restarts in password mode. When the extra is
        // absent, the controller keeps its own default.
        if (intent.getBooleanExtra("usePassword", false)) {
            controller.setPasswordMode(true, false)
        }

        binding.tvSwitchLoginMethod.setOnClickListener {
            // Password field visibility marks the current mode, so the opposite value is
            // requested.
            switchLoginMode(!(binding.edPassword.isVisible))
        }
    }

    private fun switchLoginMode(usePassword: Boolean) {
        intent.apply {
            // With FORWARD_RESULT, the restarted instance returns its result to whoever started
            // this one, so a caller waiting for a login result still receives it after the switch.
            flags = flags or Intent.FLAG_ACTIVITY_FORWARD_RESULT
            putExtra("usePassword", usePassword)
        }
        // Relaunches with the same intent, now carrying the new mode, then finishes this instance.
        // The transition is set after finish so it applies to this swap.
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right)
    }


    override fun onDestroy() {
        super.onDestroy()
        controller.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Lets the controller know the screen is no longer in front.
        controller.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        controller.setActive(true)
        // The dialog is cancelled here only when the controller asks for it and the dialog is
        // still up.
        if (controller.shouldCancelProgress() && progressDialog.isShowing) {
            progressDialog.cancel()
        }
    }

    //--------------------------------------</生命周期>--------------------------------------

    override fun showMessage(errorMessage: String?) {
        // Late callbacks after the screen closes are dropped, so neither the dialog nor a toast is
        // touched.
        if (isFinishing || isDestroyed)
            return
        progressDialog.cancel()
        // The dialog is still cancelled for a null or blank message; only the toast is skipped.
        if (errorMessage.isNullOrBlank()) {
            return
        }
        ToastUtil.show(this, errorMessage)
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun showLoginFailure(msg: String?) {
        if (isFinishing || isDestroyed)
            return
        // A null message shows no toast, but the dialog is cancelled either way.
        msg?.let {
            ToastUtil.show(this, it)
        }
        progressDialog.cancel()
    }
}
