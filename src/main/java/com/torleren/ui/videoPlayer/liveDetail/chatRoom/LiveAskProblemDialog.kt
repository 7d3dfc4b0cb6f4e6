/*
 * Lets the user type a question about a live detail and submit it from a full-screen dialog.
 * Tapping submit, or the keyboard's send key, rejects blank text and then opens the confirm dialog
 * in confirm mode. Confirming runs submitProblem. It shows a progress dialog the user cannot
 * cancel, enqueues reportUserProblem with the detail id and closes this dialog without waiting for
 * the reply. On success it updates the shared detail object and opens the confirm dialog again in
 * notice mode.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDialog
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveAskProblemBinding
import com.torleren.retrofitUtil.NetResultCallback
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.hideSoftInput
import com.torleren.util.kotlin.setDialogContentAndBind
import retrofit2.Call

/**
 * 提问对话框
 * */
internal class LiveAskProblemDialog(context: Context, private val detail: LiveDetailInfo) : AppCompatDialog(context, R.style.Translucent_NoTitle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        // Pan mode shifts the window so the focused editor stays visible above the keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        val binding = setDialogContentAndBind(R.layout.dialog_live_ask_problem, DialogLiveAskProblemBinding::bind)

        binding.root.setOnClickListener {
            binding.edEditor.hideSoftInput()
        }
        binding.ivHide.setOnClickListener { dismiss() }

        binding.edEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Formats the editor's current length against a fixed 100; typing 12 characters
                // passes 12 and 100 to the pattern.
                binding.tvCounter.text = context.getString(R.string.character_counter_pattern, binding.edEditor.length(), 100)
            }
        })

        binding.edEditor.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The send key reuses the submit button's click, so the same blank check and
                // confirm step apply; returning true consumes the action.
                EditorInfo.IME_ACTION_SEND -> {
                    //如果是发送键
                    binding.tvSubmit.performClick()
                    return@setOnEditorActionListener true
                }
            }
            // Other actions return false and keep their default handling.
            return@setOnEditorActionListener false
        }
        binding.tvSubmit.setOnClickListener {
            val problem = binding.edEditor.text?.toString()
            // Whitespace-only input such as three spaces counts as blank and only shows a toast.
            if (problem.isNullOrBlank()) {
                ToastUtil.show(context, R.string.dialog_live_ask_problem_not)
                return@setOnClickListener
            }
            val askProblemConfirmDialog = LiveAskProblemConfirmDialog(context, true, problem)
            // The callback captures the text as it was at tap time, so later edits do not change
            // what is sent.
            askProblemConfirmDialog.confirmCallback = { submitProblem(problem) }
            askProblemConfirmDialog.show()
        }
    }

    private fun submitProblem(problem: String) {
        //网络请求
        val progressDialog: Dialog = ProgressDialog(context)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
        val call: Call<NetResult<Any?>> = ServiceLocator.liveApi().reportUserProblem(detail.id, problem)
        // The lambda handed to NetResultCallback dismisses the progress dialog.
        call.enqueue(object : NetResultCallback<Any?>({ progressDialog.dismiss() }) {
            override fun onSuccess(result: Any?) {
                // One ask is used up per successful submit; for example, isAsk goes from 3 to 2.
                // Failed calls leave it and problem unchanged.
                detail.isAsk -= 1
                detail.problem = problem
                showConfirmDialog(problem)
            }
        })
        // Runs right after enqueue, so this dialog closes before the reply; the notice dialog is
        // built later from the same context.
        dismiss()
    }

    private fun showConfirmDialog(problem: String) {
        //显示提示对话框
        LiveAskProblemConfirmDialog(context, false, problem).also { dialog ->
            dialog.setOnDismissListener { dialog.dismiss() }
        }.show()
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT//设置Dialog的宽度充满屏幕
            height = ViewGroup.LayoutParams.MATCH_PARENT//设置Dialog的高度充满屏幕
        }
    }
}
