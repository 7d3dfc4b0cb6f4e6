/*
 * Shows a bottom-sheet-style dialog with a close button and a button that opens the VIP center
 * route through ARouter. The style is set in `init`, so it is already in place when the dialog is
 * built. After the view is created, the dialog window is stretched to full width, sized to its
 * content's height and pinned to the bottom of the screen. The class is `open`, so subclasses can
 * reuse this layout and behaviour.
 */
package com.torleren.ui.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_course.R
import com.torleren.component_course.databinding.DialogVipHintBinding

open class VipHintDialogFragment : AppCompatDialogFragment() {

    init {
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomBuyTicket)
    }

    private lateinit var binding: DialogVipHintBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogVipHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }

        // Navigates without dismissing, so the dialog stays in the back stack under the VIP
        // center.
        binding.vipButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            ARouter.getInstance().build("/vip/vipCenter").navigation()
        }

        // Skipped when the fragment is embedded as a plain view and not shown as a dialog, since
        // then there is no window to size.
        if (showsDialog && dialog != null) {
            dialog?.apply {
                window?.let {
                    it.setLayout(MATCH_PARENT, WRAP_CONTENT)
                    it.setGravity(Gravity.BOTTOM)
                }
            }
        }
    }

}
