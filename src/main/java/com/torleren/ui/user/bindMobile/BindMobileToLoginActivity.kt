/*
 * Binding screen at /user/bindMobileToLogin. The finish button sends a platform value, a uid, the
 * typed phone and the captcha to the presenter's bindMobile. The platform value comes from the
 * "type" extra delegate and the uid from the "uid" preference delegate. On success it shows a
 * toast, sets RESULT_OK and finishes; errors go to dialogErrorConsumer along with the progress
 * dialog. Unlike BindMobileActivity, it does not hide the soft keyboard first.
 */
package com.torleren.ui.user.bindMobile

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.user.presenter.BindMobileToLoginPresenter
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.IntExtraDelegate
import com.torleren.util.kotlin.PreferenceProperty
import com.torleren.component_list.R

@Route(path = "/user/bindMobileToLogin")
class BindMobileToLoginActivity : BaseBindMobileActivity<BindMobileToLoginPresenter>() {
    private val uidProperty = PreferenceProperty("uid")
    private val platformProperty = IntExtraDelegate("type")

    /**
     * As delegated properties, each read calls the delegate's getValue, so both values are fetched
     * when the finish handler builds the request.
     */
    private val platform by platformProperty
    private val uid by uidProperty

    override fun createPresenter(): BindMobileToLoginPresenter = BindMobileToLoginPresenter(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.finishText.setOnClickListener {
            val dialog = ProgressDialog(this).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
            // Apart from the base class enabling the button, nothing here checks phone or captcha
            // before sending.
            presenter.bindMobile(
                platform,
                uid,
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
