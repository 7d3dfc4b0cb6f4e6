/*
 * Shows a speech summary as a dialog pinned to the bottom of the screen, with a close button.
 * newInstance puts the summary under "detail" and the height under KEY_HEIGHT in the fragment
 * arguments; the two delegate properties are keyed by those same names. Once the dialog is
 * running, onStart sizes its window to full width and the given height.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.DialogLiveSpeechSummaryBinding
import com.torleren.util.kotlin.IntArgumentDelegate
import com.torleren.util.kotlin.PersistentStringDelegate

class LiveSpeechSummaryDialog : AppCompatDialogFragment() {
    private lateinit var viewBinding: DialogLiveSpeechSummaryBinding
    private val height by IntArgumentDelegate(KEY_HEIGHT)
    /**
     * Its key "detail" must match the key newInstance writes the summary under.
     */
    private val summary by PersistentStringDelegate("detail")

    companion object {
        private const val KEY_HEIGHT = "height"

        @JvmStatic
        fun newInstance(summary: String?, height: Int): LiveSpeechSummaryDialog =
            LiveSpeechSummaryDialog().apply {
                arguments = Bundle().apply {
                    putString("detail", summary)
                    putInt(KEY_HEIGHT, height)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DialogLiveSpeechSummaryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The window is sized here, after the dialog has been created and given its content view, so
     * that setup does not override these layout values.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The qualified receiver makes height the fragment's argument value, not a name looked
            // up on the Window receiver.
            setLayout(MATCH_PARENT, this@LiveSpeechSummaryDialog.height)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
        // When no summary was passed, the value is null and the TextView shows empty text.
        viewBinding.tvSummary.text = this@LiveSpeechSummaryDialog.summary
    }
}
