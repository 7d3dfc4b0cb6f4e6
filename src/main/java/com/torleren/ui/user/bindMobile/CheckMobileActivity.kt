/*
 * Verifies that the user knows their current number before rebinding. With no current user it
 * finishes before any layout is set. Otherwise it shows the current mobile in a hint and enables
 * the next-step button once the input has text. Tapping the button sends the typed number to
 * verifyOldPhone, and on success opens /user/bindMobile with that number as "phone", then
 * finishes.
 */
package com.torleren.ui.user.bindMobile

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.lifecycle.bindUntilEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCheckMobileBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.viewModel.watchEditorNotEmpty
import io.reactivex.android.schedulers.AndroidSchedulers

class CheckMobileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = ServiceLocator.userHolder.currentUser()

        // Finishing before setContent means nothing is drawn for a missing user.
        if (user == null) {
            finish()
            return
        }

        val binding = setActivityContentAndBind(R.layout.activity_check_mobile, ActivityCheckMobileBinding::bind)
        binding.mobileText.text = getString(R.string.checkMobile_hint, user.mobile)
        binding.nextStepButton.watchEditorNotEmpty(binding.phoneInput)
        binding.nextStepButton.setOnClickListener {
            // This typed number becomes the "phone" extra, which makes BindMobileActivity take its
            // bindMobile branch.
            val phone = binding.phoneInput.text.toString()
            ServiceLocator.userApi.verifyOldPhone(phone)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ARouter.getInstance().build("/user/bindMobile").withString("phone", phone).navigation()
                    // Finishing here means Back from the bind screen skips this check.
                    finish()
                }, RxJavaUtil.defaultErrorConsumer())
        }
    }
}
