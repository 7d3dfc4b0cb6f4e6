/*
 * Sets the new password in a reset. Phone, captchaId and captcha come from PreferenceProperty
 * under the same keys the captcha page puts on its route. The typed password is checked for 6 to
 * 16 characters before presenter.changePassword is called. Either success branch sets RESULT_OK
 * and finishes, and because the previous page forwarded its result, that result goes to the page
 * that asked for the captcha step. Errors only close the dialog, with a toast for API code 10021.
 */
package com.torleren.ui.user.regLogin

import android.app.Activity
import com.torleren.ui.user.presenter.ActivityActionRunner
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import com.torleren.retrofitUtil.exception.ApiException
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.result.NetResult
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityForgotPasswordModifyBinding
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.user.presenter.ChangePasswordPresenter
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.PreferenceProperty
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.viewModel.isEmpty
import com.torleren.viewModel.watchEditorNotEmpty
import com.torleren.widget.EmptyTextWatcher
import com.torleren.base.mvp.BaseContract

/**
 *忘记密码 -重置密码
 */
@Route(path = "/user/forgotPassword/modify")
class ForgotPasswordModifyActivity : StatisticsActivity(), BaseContract {
    private lateinit var presenter: ChangePasswordPresenter

    private val phone: String by PreferenceProperty("phone")

    private val captchaCodeId: String by PreferenceProperty("captchaId")

    private val captchaCode: String by PreferenceProperty("captcha")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_forgot_password_modify, ActivityForgotPasswordModifyBinding::bind)
        binding.close.setOnClickListener { finish() }
        arrayOf(
            binding.passwordInput
        ).let { texts ->
            val clean = binding.passwordClean
            fun updateVisibility() {
                // The clean button hides while the password field is empty and shows once it has
                // any text.
                clean.visibility = if (texts.any { it.isEmpty() }) View.GONE else View.VISIBLE
            }
            updateVisibility()
            texts.forEach { et ->
                et.addTextChangedListener(object : EmptyTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        updateVisibility()
                    }
                })
            }
        }

        binding.passwordClean.setOnClickListener { binding.passwordInput.text = null }
        // Checked shows the password as visible text, and unchecked masks it again; both keep
        // TYPE_CLASS_TEXT.
        binding.passwordToggle.setOnCheckedChangeListener { _, checked ->
            binding.passwordInput.inputType =
                if (checked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                else
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.finish.watchEditorNotEmpty(binding.passwordInput)

        // Created here, before any click on finish can use it.
        presenter = ChangePasswordPresenter(this, this)

        //完成
        binding.finish.setOnClickListener {
            // The bounds are inclusive: 5 characters are rejected, 6 and 16 pass, and 17 is
            // rejected.
            if(binding.passwordInput.length() < 6 || binding.passwordInput.length() > 16){
                //密码要求，6到16位
                ToastUtil.show(this,R.string.changePassword_formatError)
                return@setOnClickListener
            }
            // A new dialog is made for each click and passed to both callbacks, so the matching
            // one gets closed.
            val dialog = ProgressDialog(this).apply {
                setMessage("Waiting...")
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            dialog.show()
            presenter.changePassword(this, phone, captchaCodeId, captchaCode, binding.passwordInput.text.toString()).subscribe(
                { onModifySuccess(this, dialog, it) },
                { onModifyError(dialog, this, it) }
            )
        }

    }
    /*
      * 修改密码失败，接口error回调
      */
    private fun onModifyError(dialog: ProgressDialog, activity: ForgotPasswordModifyActivity, t: Throwable) {
        // The dialog closes on every error, but the password stays in the field so it can be sent
        // again.
        dialog.dismiss()
        RxJavaUtil.ignoreError(t)
        // Other error codes and non-API errors show no message here.
        if (t is ApiException) {
            if (t.code == 10021) {
                ToastUtil.show(activity, R.string.changePassword_captcha_timeout)
            }
        }

    }

    /*
     *     修改密码接口的成功回调
     */
    private fun onModifySuccess(activity: ForgotPasswordModifyActivity, dialog: ProgressDialog, it: NetResult<*>) {
        // Non-null content shows the login-success toast through ActivityActionRunner and cancels
        // the dialog. Null content dismisses the dialog and shows the finish toast directly.
        if (it.content != null) {
            ActivityActionRunner.runAction(activity) {
                ToastUtil.show(activity, R.string.regLogin_success)
                dialog.cancel()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        } else {
            dialog.dismiss()
            ToastUtil.show(activity, R.string.changePassword_finish)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

    }
}
