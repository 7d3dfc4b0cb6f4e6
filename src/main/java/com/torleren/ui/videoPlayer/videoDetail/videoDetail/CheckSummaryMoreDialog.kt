/*
 * Shows a frameless dialog about a summary whose message and buy button depend on vipOnly. When
 * vipOnly is true it shows the VIP-only message and a buy button that routes to the VIP center.
 * When it is false it shows the need-buy message and hides that button. The cancel button
 * dismisses it.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.component_video.R
import com.torleren.component_video.databinding.DialogCheckSummaryMoreBinding
import com.torleren.util.kotlin.setDialogContentAndBind

class CheckSummaryMoreDialog(context:Context,private val vipOnly: Boolean): AppCompatDialog(context, R.style.AppTheme_Dialog_NoFrame){

    init {
        // Outside taps are ignored, so the cancel button's dismiss() is the in-dialog way to close
        // it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDialogContentAndBind(
            R.layout.dialog_check_summary_more,
            DialogCheckSummaryMoreBinding::bind).apply {
                title.text = if(vipOnly) context.getString(R.string.summary_dialog_content_vipOnly) else context.getString(R.string.summary_dialog_content_needBuy)
                buy.setOnClickListener {
                    // greenChannel makes ARouter skip its interceptors for this route, and the
                    // dialog itself is not dismissed here.
                    ARouter
                        .getInstance()
                        .build("/vip/vipCenter")
                        .greenChannel()
                        .navigation()
                }
                buy.visibility = if(vipOnly) View.VISIBLE else View.GONE
                cancel.setOnClickListener { dismiss() }
        }
    }
}
