package com.torleren.ui.ad

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torleren.app.AppCompatLifecycleOwnerDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.launcher.CouponNotify
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogGiftAdBinding
import com.torleren.module.ApiCallback
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.setDialogContentAndBind
import com.torleren.view.CountdownText
import com.torleren.viewModel.setImageUrl

class GiftAdDialog(context: Context, private val coupon: CouponNotify) : AppCompatLifecycleOwnerDialog(context, R.style.AppTheme_Dialog_Translucent) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding = setDialogContentAndBind(R.layout.dialog_gift_ad, DialogGiftAdBinding::bind)

        viewBinding.ivCover.setImageUrl(coupon.img, R.mipmap.ic_gift_default)

        val dialog = this@GiftAdDialog
        // With a countdown, the root gets no click listener, so only the close icon, the cover or
        // the timer can close the dialog.
        if (coupon.countdown > 0) {
            viewBinding.welcomeCountdown.visibility = View.VISIBLE
            // Each tick writes the seconds left, so 5 shows "5s". When it finishes, the timer
            // calls dismissDialog. cancelOnDestroy stops the timer once the dialog is destroyed.
            CountdownText.countdown(coupon.countdown, { setCountdownText(viewBinding, it) }, { dialog.dismissDialog() }).cancelOnDestroy(this)
        } else {
            // cancel() rather than dismiss(), so any cancel listener runs before the dialog
            // closes.
            viewBinding.root.setOnClickListener { cancel() }
        }
        viewBinding.ivClosed.setOnClickListener { dismiss() }
        viewBinding.ivCover.setOnClickListener {
            ServiceLocator.launcherApi.reportLaunchClick(coupon.aid, coupon.show_mode).enqueue(ApiCallback())
            PageNavigator.navigate(context, coupon.page)
            dismiss()
        }
        ServiceLocator.launcherApi
            .reportLaunchShow(coupon.aid, coupon.show_mode)
            .enqueue(ApiCallback())

    }

    /**
     * Changes the window's attribute object in place so the dialog is as wide and as tall as its
     * parent.
     */
    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            this@apply.width = ViewGroup.LayoutParams.MATCH_PARENT
            this@apply.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private companion object {
        @SuppressLint("SetTextI18n")
        private fun setCountdownText(viewBinding: DialogGiftAdBinding, secondsLeft: Int?) {
            viewBinding.welcomeCountdown.text = "${secondsLeft}s"
        }

        private fun GiftAdDialog.dismissDialog() {
            this.dismiss()
        }
    }
}
