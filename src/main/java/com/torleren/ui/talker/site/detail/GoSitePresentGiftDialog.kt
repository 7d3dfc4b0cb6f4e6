/*
 * Shows a themed dialog with a title, a summary and a confirm and a cancel action. Callers set
 * title, brief and onClickListener before show(), because onCreate reads them once when it binds
 * the layout.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.DialogGoSitePresentGiftBinding
import com.torleren.util.kotlin.setDialogContentAndBind

/**
 * 线下活动详情-投送礼物.
 */
class GoSitePresentGiftDialog(context: Context) : AppCompatDialog(context, R.style.AppTheme_Dialog_GoSiteGift) {

    var title: String? = null

    var brief: String? = null

    /**
     * Set on the confirm button as it is; this code does not dismiss the dialog on confirm, and
     * only the cancel text closes it.
     */
    var onClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogContentAndBind(R.layout.dialog_go_site_present_gift, DialogGoSitePresentGiftBinding::bind).apply {
            titleText.text = title
            summaryText.text = brief

            okButton.setOnClickListener(onClickListener)
            cancelText.setOnClickListener { dismiss() }
        }
    }

}
