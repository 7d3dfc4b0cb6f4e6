/*
 * Shows a given text in a themed AlertDialog. onCreate binds the dialog layout, puts the text into
 * its content view and makes the back image dismiss the dialog.
 */
package com.torleren.ui.vip.newVip.privilege

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogVipPrivilegeMessageBinding
import com.torleren.util.kotlin.setDialogContentAndBind

/**
 * 用于显示对应VIP权益的文本.
 *
 * @param content 文本.
 */
class DialogVipPrivilegeMessage(context: Context, private val content: String) :
    AlertDialog(context, R.style.AppTheme_Dialog_VipUpdateDialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = setDialogContentAndBind(R.layout.dialog_vip_privilege_message) {
            DialogVipPrivilegeMessageBinding.bind(it)
        }
        vb.ivBack.setOnClickListener { dismiss() }
        // The text is set only in onCreate, so it stays fixed for the dialog's whole life.
        vb.tvContent.text = content
    }

}
