package com.torleren.ui.user.regLogin

import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityLoginBinding
import com.torleren.ui.user.presenter.ThirdLoginPresenter
import com.torleren.util.ToastUtil
import com.torleren.viewModel.CallbackTextWatcher

/**
 * 登录页面的视图控制：手机号与密码输入、密码/验证码两种方式、协议勾选、三方登录按钮和背景视频。
 */
class LoginController(
    private val activity: BaseLoginActivity,
    private val binding: ActivityLoginBinding,
    private val thirdLoginPresenter: ThirdLoginPresenter,
) {
    private var onPasswordLogin: () -> Unit = {}
    private var onCaptchaLogin: () -> Unit = {}
    private var passwordMode = false

    /** 离开页面去三方应用授权后，回来时需要关闭进度框 */
    private var thirdLoginStarted = false

    init {
        binding.ivClose.setOnClickListener { activity.finish() }
        binding.ivPhoneClean.setOnClickListener { binding.edPhone.text = null }
        binding.ivPasswordClean.setOnClickListener { binding.edPassword.text = null }
        binding.cbPassword.setOnClickListener {
            // the button has toggled itself before its listeners run
            binding.edPassword.inputType = InputType.TYPE_CLASS_TEXT or
                if (binding.cbPassword.isChecked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.edPassword.setSelection(binding.edPassword.length())
        }
        val watcher = CallbackTextWatcher { updateInputs() }
        binding.edPhone.addTextChangedListener(watcher)
        binding.edPassword.addTextChangedListener(watcher)
        binding.tvFinish.setOnClickListener {
            if (checkEula()) if (passwordMode) onPasswordLogin() else onCaptchaLogin()
        }
        binding.tvWeChatLogin.setOnClickListener { thirdLogin { thirdLoginPresenter.loginViaWechat(activity) } }
        binding.tvQqLogin.setOnClickListener { thirdLogin { thirdLoginPresenter.loginViaQq(activity) } }
        binding.tvSinaLogin.setOnClickListener { thirdLogin { thirdLoginPresenter.loginViaWeibo(activity) } }
        setPasswordMode(false, false)
    }

    private fun checkEula(): Boolean {
        if (!binding.cbEula.isChecked) ToastUtil.show(activity, R.string.regLogin_needEula)
        return binding.cbEula.isChecked
    }

    private fun thirdLogin(login: () -> Unit) {
        if (!checkEula()) return
        thirdLoginStarted = true
        login()
    }

    private fun updateInputs() {
        binding.ivPhoneClean.isVisible = binding.edPhone.length() > 0
        binding.ivPasswordClean.isVisible = passwordMode && binding.edPassword.length() > 0
    }

    fun setOnPasswordLoginClickListener(listener: () -> Unit) {
        onPasswordLogin = listener
    }

    fun setOnCaptchaLoginClickListener(listener: () -> Unit) {
        onCaptchaLogin = listener
    }

    /** 切换密码登录（true）或验证码登录（false） */
    fun setPasswordMode(usePassword: Boolean, animate: Boolean) {
        passwordMode = usePassword
        val visibility = if (usePassword) View.VISIBLE else View.GONE
        binding.edPassword.visibility = visibility
        binding.cbPassword.visibility = visibility
        binding.tvForgotPassword.visibility = visibility
        binding.tvSwitchLoginMethod.setText(if (usePassword) R.string.regLogin_useCaptcha else R.string.regLogin_usePassword)
        binding.tvFinish.setText(if (usePassword) R.string.regLogin_doLogin else R.string.regLogin_getCaptcha)
        if (animate) binding.edPassword.animate().alpha(1f).start()
        updateInputs()
    }

    /** 页面可见时播放背景视频，不可见时暂停 */
    fun setActive(active: Boolean) {
        if (active) binding.vPlayer.startVideo() else binding.vPlayer.pauseVideo()
    }

    fun shouldCancelProgress(): Boolean = thirdLoginStarted.also { thirdLoginStarted = false }

    fun destroy() {
        binding.vPlayer.releaseVideoView(true)
    }
}
