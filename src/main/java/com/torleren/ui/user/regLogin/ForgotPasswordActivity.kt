/*
 * Starts a password reset. The user types a phone number, which must be exactly 11 characters, and
 * is sent to the captcha route with request code REQUEST_CAPTCHA. The captcha page forwards its
 * result from the modify page, so a RESULT_OK from that chain arrives here. It is passed on with
 * its data and closes this page too. Any other result keeps this page open for another try.
 */
package com.torleren.ui.user.regLogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityForgotPasswordBinding
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.viewModel.isEmpty
import com.torleren.widget.EmptyTextWatcher

/**
 * 忘记密码页面
 */
@Route(path = "/user/forgotPassword")
class ForgotPasswordActivity : StatisticsActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CAPTCHA->{
            if(resultCode!= Activity.RESULT_OK){
                return
            }

            setResult(Activity.RESULT_OK,data)
            finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setActivityContentAndBind(R.layout.activity_forgot_password, ActivityForgotPasswordBinding::bind)

        binding.close.setOnClickListener { finish() }
        arrayOf(
            binding.phone
        ).let { texts ->
            val clean = binding.phoneClean
            fun updateVisibility() {
                // The clean button shows only when no field is empty: "" gives GONE, and "1" gives
                // VISIBLE.
                clean.visibility = if (texts.any { it.isEmpty() }) View.GONE else View.VISIBLE
            }
            // Called once up front so the button matches the starting text before any typing.
            updateVisibility()
            texts.forEach { et ->
                et.addTextChangedListener(object : EmptyTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        updateVisibility()
                    }
                })
            }
        }
        binding.phoneClean.setOnClickListener { binding.phone.text = null }

        binding.finish.setOnClickListener {
            // Only the character count is checked. 10 or 12 characters show the error toast, and
            // 11 characters of any kind pass.
            if(binding.phone.length()!=11){
                ToastUtil.show(this,R.string.checkMobile_phoneNumberError);
                return@setOnClickListener
            }
            //跳转
            ARouter.getInstance()
                .build("/user/forgotPassword/captcha")
                .withString("phone", binding.phone.text.toString())
                .navigation(this, REQUEST_CAPTCHA)
        }
    }
    companion object{
        const val RESULT_NONE=0
        const val REQUEST_CAPTCHA=1

    }
}
