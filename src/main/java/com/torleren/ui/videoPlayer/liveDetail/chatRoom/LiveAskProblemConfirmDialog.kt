/*
 * Shows a question dialog in one of two modes chosen by needConfirm. When it is true, the title
 * asks the user to confirm the given problem text and shows a cancel button, and submit runs
 * confirmCallback before closing. When it is false, the dialog acts as a notice: the hint is
 * shown, cancel is hidden and the single OK button only closes it, unless a callback was set.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveChatRoomAskProblemConfirmBinding
import com.torleren.util.kotlin.setDialogContentAndBind

/**
 * 提问确认对话框
 * */
internal class LiveAskProblemConfirmDialog(context: Context, private val needConfirm: Boolean, private val problem: String) : AppCompatDialog(context, R.style.Translucent_NoTitle) {

    /**
     * Assign before the user taps submit; while null, submit only dismisses.
     */
    var confirmCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setDialogContentAndBind(R.layout.dialog_live_chat_room_ask_problem_confirm, DialogLiveChatRoomAskProblemConfirmBinding::bind)
        binding.title.setText(if (needConfirm) R.string.liveChatRoom_askProblemConfirm_title else R.string.liveChatRoom_askProblem_title)
        binding.hint.isVisible = !needConfirm
        // The message view is looked up by the platform id and set with a null-safe call, so the
        // text is skipped if the layout has no such view.
        findViewById<TextView>(android.R.id.message)?.text = problem
        binding.cancel.isVisible = needConfirm
        binding.submit.setText(if (needConfirm) R.string.confirm else android.R.string.ok)
        binding.cancel.setOnClickListener { dismiss() }
        binding.submit.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
    }
}
