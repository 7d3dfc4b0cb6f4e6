/*
 * Shared phone-binding screen: onCreate inflates the layout and wires the close button, the clear
 * icon, the finish button's enabled state and the captcha resend button, while each subclass
 * supplies its presenter through createPresenter and attaches its own finish-button handler after
 * calling super.onCreate. The presenter is built lazily, on first access. The captcha request runs
 * behind a blocking progress dialog and, on success, starts a countdown on the resend text.
 * showPhoneRegisteredDialog is the ProfileView callback for a number that is already registered:
 * it can log the user out and open login with the typed number, or close this screen.
 */
package com.torleren.ui.user.bindMobile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityBindMobileBinding
import com.torleren.ui.user.presenter.CaptchaPresenter
import com.torleren.ui.user.presenter.ProfileView
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.WindowInsetsHelper
import com.torleren.view.createCountdown
import com.torleren.viewModel.isEmpty
import com.torleren.viewModel.watchEditorNotEmpty
import com.torleren.widget.EmptyTextWatcher

/**
 * 绑定手机类型基类
 */
abstract class BaseBindMobileActivity<Presenter: CaptchaPresenter<ProfileView>> : BaseActivity(), ProfileView {
    /**
     * Assigned in onCreate, so subclasses may touch it only after super.onCreate has returned.
     */
    lateinit var binding: ActivityBindMobileBinding
    /**
     * createPresenter runs once, on first access, so subclasses can pass `this` to the presenter
     * safely.
     */
    val presenter: Presenter by lazy { createPresenter() }
    abstract fun createPresenter(): Presenter

    override fun showPhoneRegisteredDialog() {
        // Both the negative button and cancelling the dialog end this screen; the positive button
        // logs out first and only then routes to login.
        AlertDialog.Builder(this)
            .setTitle(R.string.bindMobile_phoneRegistered_title)
            .setMessage(R.string.bindMobile_phoneRegistered_msg)
            .setPositiveButton(R.string.bindMobile_phoneRegistered_positive) { dialog, _ ->
                ServiceLocator.userManager.logout(this) {
                    // Runs inside the logout callback. FLAG_ACTIVITY_FORWARD_RESULT hands the
                    // login screen's result to whoever started this screen. The -1 request code
                    // goes with that flag, since Android rejects a forwarded result on a
                    // for-result start.
                    ARouter.getInstance().build("/user/loginImpl")
                        .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        .withString("phone", binding.phoneInput.text.toString())
                        .navigation(this, -1, object : NavigationCallback {
                            override fun onFound(postcard: Postcard) = Unit
                            override fun onLost(postcard: Postcard) = Unit
                            // This screen finishes only once the login route is reached; if the
                            // route is lost or interrupted, it stays open.
                            override fun onArrival(postcard: Postcard) { finish() }

                            override fun onInterrupt(postcard: Postcard) = Unit
                        })
                    // Dismissed only after logout completes and navigation has started, so the
                    // dialog stays visible while logout is in progress.
                    dialog.dismiss()
                }
            }
            .setNegativeButton(R.string.bindMobile_phoneRegistered_negative) { _, _ -> finish() }
            .setOnCancelListener { finish() }.show()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setActivityContentAndBind(R.layout.activity_bind_mobile, ActivityBindMobileBinding::bind)
        WindowInsetsHelper.adjustTopMargin(binding.closeIcon)
        binding.closeIcon.setOnClickListener { finish() }
        val texts = arrayOf(binding.phoneInput)
        // The clear icon is shown only while none of the editors is empty
        fun updateVisibility() {
            binding.phoneClearIcon.isGone = texts.firstOrNull { it.isEmpty() } != null
        }
        // Sets the icon state for any text already in the editor before the watchers are attached.
        updateVisibility()
        texts.forEach {
            it.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    updateVisibility()
                }
            })
        }
        binding.phoneClearIcon.setOnClickListener {
            // Clearing fires the watcher below, which hides the icon again.
            binding.phoneInput.setText(null)
        }
        binding.finishText.watchEditorNotEmpty(binding.phoneInput, binding.captchaInput)
        binding.resendText.setOnClickListener {
            // On every resend tap, recomputes the finish button's state from both editors.
            binding.finishText.isEnabled = !binding.phoneInput.isEmpty() && !binding.captchaInput.isEmpty()
            // The dialog cannot be cancelled, which blocks repeated taps while the request is in
            // flight.
            val dialog = ProgressDialog(this).apply {
                setMessage(getString(R.string.regLogin_getCaptcha_sending))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
            // The typed number is sent as-is; nothing here checks its format.
            presenter.requestCaptcha(binding.phoneInput.text.toString())
                .subscribe({
                    dialog.cancel()
                    binding.captchaInput.requestFocus()
                    // The countdown is tied to this activity through cancelOnDestroy, so it stops
                    // when the screen is destroyed.
                    binding.resendText.createCountdown(
                        R.string.regLogin_getCaptcha,
                        R.string.bindMobile_retryCaptcha_countdown
                    ).cancelOnDestroy(this)
                }, {
                    // On failure this only closes the dialog; nothing else is shown here.
                    dialog.cancel()
                })
        }
    }
}
