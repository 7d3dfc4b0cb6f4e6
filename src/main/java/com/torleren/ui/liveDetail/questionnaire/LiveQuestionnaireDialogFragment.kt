/*
 * Shows a full-screen questionnaire dialog, anchored to the bottom, for a live stream, with one
 * answer row per Questionnaire entry of the LiveDetailInfo passed in the arguments. On submit, the
 * answers are collected into a key-to-answer map and sent with the live id through the live API
 * while a blocking progress dialog shows. On success the detail is marked as answered. Create it
 * through newInstance so the "detail" argument exists before onViewCreated reads it.
 */
package com.torleren.ui.liveDetail.questionnaire

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.Questionnaire
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveQuestionnaireBinding
import com.torleren.component_live.databinding.ItemLiveQuestionnaireBinding
import com.torleren.retrofitUtil.getContentSuspend
import com.torleren.retrofitUtil.awaitResultOrNull
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.hideSoftInput
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.asyncinflater.ViewBinderInjector
import kotlinx.coroutines.launch

class LiveQuestionnaireDialogFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(detailInfo: LiveDetailInfo): LiveQuestionnaireDialogFragment {
            return LiveQuestionnaireDialogFragment().apply {
                // Reuses any existing arguments bundle; the "detail" key must match the key
                // detailDelegate reads.
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable("detail", detailInfo)
                }
            }
        }
    }

    private lateinit var binding: DialogLiveQuestionnaireBinding
    private val detailDelegate = ParcelableArgumentProperty<LiveDetailInfo>("detail")
    private val detail: LiveDetailInfo by detailDelegate

    /**
     * Called from onDismiss, so it fires for the close button, for a successful submit and for
     * other dismissals.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogLiveQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * The window exists by onStart, so sizing is set here: MATCH_PARENT both ways with bottom
     * gravity fills the screen, and ADJUST_PAN pans the window rather than resizing it when the
     * keyboard opens.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Each llContent child holds its ViewBindingHolder under viewTag_viewHolder. Only items with
     * non-null keys are collected. The first blank answer shows a toast naming that question and
     * returns before any request. A duplicate key keeps the later answer, and with no rows an
     * empty map is sent.
     */
    private fun handleSubmit() {
        val map = mutableMapOf<String, String>()
        val llContent = binding.llContent

        repeat(llContent.childCount) {

            val binding =
                llContent.getChildAt(it).getTag(R.id.viewTag_viewHolder) as ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>
            val item = binding.item
            item?.keys?.let { keys ->
                val answer = binding.viewBinding.edEditor.text.toString()
                if (answer.isBlank()) {
                    ToastUtil.show(this@LiveQuestionnaireDialogFragment, "请填写${item.problem}")
                    return
                }
                map[keys] = answer
            }
        }
        CoroutineScopes.lifecycleScope(this).launch {
            val progressDialog = ProgressDialog(requireContext())
            progressDialog.setMessage(getString(R.string.hint_loading))
            // Not cancelable, so the user cannot dismiss it mid-request; the finally block
            // dismisses it even if the call throws.
            progressDialog.setCancelable(false)
            progressDialog.show()
            val success = try {
                val response = ServiceLocator.getLiveApi().saveLiveAnswer(detail.id, map).awaitResultOrNull()
                response.getContentSuspend()
                // A null response or one whose requestSuccess is false counts as failure, and
                // failure changes nothing and shows no message.
                response != null && response.requestSuccess()
            } finally {
                progressDialog.dismiss()
            }
            if (success) {
                // Clears the questionnaire and sets is_reservation to 1 on detail, so later reads
                // of it treat the questionnaire as answered.
                detail.questionnaire = null
                detail.is_reservation = 1
                // Any action other than "timing", including null, shows a toast and closes the
                // dialog.
                if ("timing" != detail.action) {
                    ToastUtil.show(context, "提交成功，现在您可以观看直播了")
                    dismiss()
                } else {
                    // timed lives keep the dialog open and show the success state instead
                    binding.tvTitle.isVisible = false
                    binding.svContainer.isVisible = false
                    binding.tvSubmit.isVisible = false

                    binding.tvSuccess.isVisible = true
                    binding.tvSummary.isVisible = true

                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the root or the list container, outside an input field, hides the keyboard.
        view.setOnClickListener {
            it.hideSoftInput()
        }
        binding.llContent.setOnClickListener {
            it.hideSoftInput()
        }
        // Rows are injected synchronously, so they are in place before submit can be tapped.
        ViewBinderInjector.injectSync(binding.llContent, detail.questionnaire, QuestionnaireBinder(requireContext()))

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            handleSubmit()
        }
    }

}
