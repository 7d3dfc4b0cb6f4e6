/*
 * Base screen for entering a captcha sent to a phone. Subclasses supply phoneNumber and must set
 * presenter before the first send runs. Once created, the screen shows the masked number and sends
 * the first code, with a blocking progress dialog covering each send. On success, the resend text
 * is disabled during a 60-step countdown and then re-enabled. If a send fails, the dialog closes
 * and the whole screen finishes.
 */
package com.torleren.ui.user.regLogin

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.result.NetResult
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCaptchaBinding
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.user.presenter.CaptchaPresenter
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.CountdownText
import com.torleren.util.SpanUtils

/**
 * 登录,注册输入验证码页面
 */
abstract class CaptchaActivity<Presenter : CaptchaPresenter<*>> : StatisticsActivity() {

    abstract val phoneNumber: String
    lateinit var binding: ActivityCaptchaBinding
    lateinit var presenter: Presenter

    /**
     * Restores the resend text to clickable, dark and plain once the countdown ends.
     */
    private fun resetResendButton(activity: CaptchaActivity<*>) {
        activity.binding.resendText.isEnabled = true
        activity.binding.resendText.setTextColor(0xff333333.toInt())
        activity.binding.resendText.text = activity.getString(R.string.captcha_resend)
    }

    /**
     * A failed send closes the whole screen, not just the dialog. The error is handed to
     * RxJavaUtil.ignoreByRxJava.
     */
    private fun onSendError(progressDialog: ProgressDialog, activity: CaptchaActivity<*>, throwable: Throwable) {
        progressDialog.dismiss()
        RxJavaUtil.ignoreByRxJava(throwable)
        activity.finish()
    }

    private fun onResendClick(activity: CaptchaActivity<*>, view: View) {
        activity.sendCaptcha()
    }

    /**
     * Resend stays disabled until the countdown finishes. cancelOnDestroy ties the timer to the
     * activity, so no tick touches the views after destruction.
     */
    private fun onCaptchaSent(progressDialog: ProgressDialog, activity: CaptchaActivity<*>, result: NetResult<*>) {
        progressDialog.dismiss()
        activity.binding.resendText.isEnabled = false
        CountdownText.countdown(60,
                { count -> updateCountdown(activity, count) }
                ,
                { resetResendButton(activity) }).cancelOnDestroy(activity)
    }

    /**
     * Each tick greys the label and appends the remaining count in a coloured span, for example
     * the resend label followed by 42.
     */
    private fun updateCountdown(activity: CaptchaActivity<*>, count: Int?) {
        activity.binding.resendText.setTextColor(0xffa6a6a6.toInt())
        activity.binding.resendText.text = SpannableStringBuilder().apply {
            append(activity.getString(R.string.captcha_resend))
            SpanUtils.append(this, count.toString(), ForegroundColorSpan(0xff622fa4.toInt()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContentAndBind(R.layout.activity_captcha, ActivityCaptchaBinding::bind).also {
            binding = it
        }.also {
            it.closeIcon.setOnClickListener {
                //关闭activity
                finish()
            }
            it.titleText.text = title
            it.resendText.setOnClickListener { onResendClick(this, it) }
        }

        StatisticsActivity.postFrom(this) {
            // Masks characters 3 to 6: 13812345678 becomes 138****5678. A number shorter than 7
            // characters makes substring throw.
            binding.sentText.text = getString(R.string.captcha_sent, phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length))
            sendCaptcha()
        }
    }

    /**
     * 发送验证码, 方法
     */
    @SuppressLint("CheckResult")
    fun sendCaptcha() {
        // A new dialog is created for every send, and each result callback dismisses its own
        // dialog.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Waiting...")
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // The result is not kept as a Disposable, so a reply that arrives after the screen closes
        // still runs these callbacks.
        presenter.requestCaptcha(phoneNumber).subscribe({
            onCaptchaSent(progressDialog, this, it)
        }, {
            onSendError(progressDialog, this, it)
        })
    }
}
