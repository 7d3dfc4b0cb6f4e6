/*
 * Binding screen reached at /user/bindMobile, with an optional "phone" extra carrying the old
 * number. The finish button picks the presenter call from that extra: with no extra,
 * sendBindMobileCaptcha binds the typed number; with one, bindMobile also sends the old number.
 * Either path shows a success toast, sets RESULT_OK and finishes. Errors go to dialogErrorConsumer
 * together with the progress dialog.
 */
package com.torleren.ui.user.bindMobile

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.user.presenter.BindMobilePresenter
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.hideSoftInput
import com.torleren.component_list.R

@Route(path = "/user/bindMobile", extras = 2)
class BindMobileActivity: BaseBindMobileActivity<BindMobilePresenter>() {
    /**
     * Null when the extra is absent; read once in onCreate.
     */
    private var phone: String? = null

    override fun createPresenter(): BindMobilePresenter = BindMobilePresenter(this, this)

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = intent.getStringExtra("phone")
        // The handler is set after super.onCreate, because that is where binding gets assigned.
        binding.finishText.setOnClickListener {
            // The keyboard is hidden before the blocking dialog appears.
            binding.captchaInput.hideSoftInput()
            val dialog = ProgressDialog(this).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
            // A null value and "" both take this branch, so an empty extra counts as no old
            // number.
            if (phone.isNullOrEmpty()) {
                presenter.sendBindMobileCaptcha(
                    this,
                    binding.phoneInput.text.toString(),
                    binding.captchaInput.text.toString()
                ).subscribe({
                    dialog.dismiss()
                    ToastUtil.show(this, R.string.bindMobile_success)
                    setResult(Activity.RESULT_OK)
                    finish()
                }, RxJavaUtil.dialogErrorConsumer(dialog))
            } else {
                // The !! cannot fail here, because this branch runs only when phone is non-null
                // and non-empty.
                presenter.bindMobile(
                    this,
                    phone!!,
                    binding.phoneInput.text.toString(),
                    binding.captchaInput.text.toString()
                ).subscribe({
                    dialog.dismiss()
                    ToastUtil.show(this, R.string.bindMobile_success)
                    setResult(Activity.RESULT_OK)
                    finish()
                }, RxJavaUtil.dialogErrorConsumer(dialog))
            }
        }
    }
}
