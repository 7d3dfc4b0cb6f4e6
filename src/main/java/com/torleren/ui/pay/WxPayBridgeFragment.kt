/*
 * Wraps a WeChat pay call in a fragment and turns its outcome into a single PayResult. The pay
 * info comes from the arguments that newInstance sets. The callback must be assigned before the
 * fragment attaches, or a failure is reported at attach time. Every outcome goes through
 * finishWith, which delivers at most once and then removes the fragment.
 */
package com.torleren.ui.pay

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.torleren.bean.PayResult
import com.torleren.bean.PayToolsResult
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.lib_pay.WeixinPayUtil
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.AppTaskExecutor

class WxPayBridgeFragment : Fragment() {
    /**
     * The first resume follows attaching; only later resumes schedule the delayed failure report.
     */
    private var firstResume = true
    private var finished = false
    var callback: ((payResult: PayResult) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copied to a local so the null check smart-casts the mutable property.
        val callback = callback
        val info = arguments?.getParcelable<WeixinPayInfo>("detail")
        if (callback != null && info != null) {
            WeixinPayUtil.gotoWxPay(
                context,
                this,
                info
            ) { finishWith(it) }
            return
        }
        // Report the failure on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppTaskExecutor.main.post {
                finishWith(PayToolsResult(false, null, null, "null"))
            }
        } else {
            finishWith(PayToolsResult(false, null, null, "null"))
        }
    }

    private fun finishWith(result: PayResult) {
        // Stops a second delivery, for example the pay result arriving after the delayed failure
        // has already finished.
        if (finished) return
        finished = true
        callback?.invoke(result)
        FragmentUtils.removeSelf(this)
    }

    override fun onResume() {
        super.onResume()
        // If the pay result arrives within 1000 ms of a later resume, it is delivered; the delayed
        // report then finds finished set and does nothing.
        if (firstResume) {
            firstResume = false
            return
        }
        // Returning to this page without a result is reported as a failure after a delay
        AppTaskExecutor.main.postDelayed({ deliverNotLoggedIn() }, 1000L)
    }

    private fun deliverNotLoggedIn() {
        finishWith(PayToolsResult(false, null, null, "未登录"))
    }

    companion object {
        /**
         * 创建微信支付Fragment
         * @param payInfo [WeixinPayInfo]
         */
        fun newInstance(payInfo: WeixinPayInfo): WxPayBridgeFragment = WxPayBridgeFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("detail", payInfo)
            arguments = bundle
        }
    }
}
