/*
 * Shows a talker's summary text as a dialog pinned to the bottom of the screen, with a close
 * button. newInstance stores the summary and a pixel height in the arguments, and the property
 * delegates read them back. onStart then sizes the window to full width at that height and anchors
 * it to the bottom.
 */
package com.torleren.ui.talker.detail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogTalkerInfoSummaryBinding
import com.torleren.util.kotlin.IntArgumentDelegate
import com.torleren.util.kotlin.PersistentStringDelegate

class TalkerInfoSummaryDialog : AppCompatDialogFragment() {

    private val height: Int by IntArgumentDelegate(HEIGHT_KEY)
    /**
     * Reads the "detail" key that newInstance writes, so the two strings must stay equal.
     */
    private val summary: String? by PersistentStringDelegate("detail")

    private lateinit var viewBinding: DialogTalkerInfoSummaryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogTalkerInfoSummaryBinding.inflate(inflater, container, false).let {
            viewBinding = it
            it.root
        }

    /**
     * The window size is set in onStart because the dialog window exists by then. A null dialog or
     * window skips the sizing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
        // A null summary leaves the text view empty.
        viewBinding.tvSummary.text = summary
    }

    companion object {
        private const val HEIGHT_KEY = "height"

        /**
         * A dialog created any other way has no height argument for the delegate to read.
         */
        @JvmStatic
        fun newInstance(summary: String?, height: Int): TalkerInfoSummaryDialog =
            TalkerInfoSummaryDialog().apply {
                arguments = Bundle().apply {
                    putString("detail", summary)
                    putInt(HEIGHT_KEY, height)
                }
            }
    }
}
