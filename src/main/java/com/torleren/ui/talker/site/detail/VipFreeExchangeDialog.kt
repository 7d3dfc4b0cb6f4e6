/*
 * Shows a dialog about free exchange for a site section, picking its image and text from the
 * current user and the section's counts. With no user, or with an invalid VIP and a surplus_count
 * of 0, it shows the act type's generic name and summary. Otherwise it shows exchange_name and a
 * styled summary of the remaining uses. Tapping tvDetermine dismisses the dialog.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.appcompat.app.AppCompatDialog

import com.torleren.base.app.ServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.user.User
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.DialogSpeechExchangeBinding
import com.torleren.util.kotlin.setDialogContentAndBind

import com.torleren.viewModel.appendWithSpans

class VipFreeExchangeDialog(context: Context, private val detail: GotoSiteDetailSection) : AppCompatDialog(context, R.style.Translucent_NoTitle) {

    private object DialogBindingFactory: Function1<View, DialogSpeechExchangeBinding> {
        override fun invoke(view: View): DialogSpeechExchangeBinding { return DialogSpeechExchangeBinding.bind(view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBind: DialogSpeechExchangeBinding = setDialogContentAndBind(R.layout.dialog_speech_exchange, DialogBindingFactory)
        viewBind.tvDetermine.setOnClickListener {
            dismiss()
        }

        val build: User? = ServiceLocator.userHolder.user
        // Example: a non-VIP user with surplus_count 3 takes the else branch, and with
        // surplus_count 0 gets the generic text. An act_type other than "1" or "2" keeps the
        // layout's default image and type text.
        if (build == null || !(build.isVipValid() || detail.surplus_count != 0)) {
            when(detail.act_type) {
                "2" -> {
                    viewBind.ivContent.setImageResource(R.mipmap.ic_speech_ticket)
                    viewBind.tvExchangeType.setText(R.string.dialog_exchange_type_speech)
                }
                "1" -> {
                    viewBind.ivContent.setImageResource(R.mipmap.ic_super_meeting)
                    viewBind.tvExchangeType.setText(R.string.dialog_exchange_type_super)
                }
            }
            viewBind.tvExchangeSummary.setText(R.string.dialog_exchange_summary)
        }else {
            when(detail.act_type) {
                "2" -> {
                    viewBind.ivContent.setImageResource(R.mipmap.ic_speech_ticket)
                }
                "1" -> {
                    viewBind.ivContent.setImageResource(R.mipmap.ic_super_meeting)
                }
            }
            viewBind.tvExchangeType.setText(detail.exchange_name)
            // A surplus_count of -1 is shown as unlimited exchanges instead of a number, so any
            // other value, 0 included for a valid VIP, is printed as a count.
            if (detail.surplus_count != -1) {
                viewBind.tvExchangeSummary.setText(
                    buildSummary(SpannableStringBuilder("您当前有"), "${detail.surplus_count}", "张剩余")
                )
            }else {
                viewBind.tvExchangeSummary.setText(
                    buildSummary(SpannableStringBuilder("您当前有"), "无限次", "兑换")
                )
            }
        }
    }

    /**
     * Appends the value in a larger bold coloured span and the trailing text in a smaller dark
     * span after the builder's prefix, then returns that same builder.
     */
    private fun buildSummary(builder: SpannableStringBuilder, surplus: String, summary: String): SpannableStringBuilder {
        return builder.apply {
            appendWithSpans(surplus, AbsoluteSizeSpan(17, true), ForegroundColorSpan(0xFFFAA623.toInt()), StyleSpan(Typeface.BOLD))
            appendWithSpans(summary, AbsoluteSizeSpan(13, true), ForegroundColorSpan(0xff333333.toInt()))
        }
    }
}
