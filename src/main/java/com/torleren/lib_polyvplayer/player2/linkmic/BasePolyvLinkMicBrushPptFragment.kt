/*
 * Draws the pen-colour and eraser toolbar that sits over the PPT during a link-mic session, and
 * turns the user's choice into messages for the PPT web view. The three colour views switch their
 * own checked state when clicked. The eraser is a plain CheckBox. All four report to one
 * CheckableGroup, whose onAllUnchecked callback sends either a colour or an erase message through
 * pptFragment.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.view.CheckableGroup
import com.torleren.widget.PolyvMediaCheckView

/**
 * @className: com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicBrushPptFragment
 *
 * @description: 连麦ppt画笔图层(含三个色彩的画笔和一个橡皮擦)。
 *
 */
abstract class BasePolyvLinkMicBrushPptFragment : BasePolyvLinkMicFragment() {
    /**
     * Target for the web messages. While it or its pptView is null, choosing a colour or the
     * eraser sends nothing.
     */
    var pptFragment: PolyvPptFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controllerBlue = view.findViewById<PolyvMediaCheckView>(R.id.controller_blue)
        val controllerYellow = view.findViewById<PolyvMediaCheckView>(R.id.controller_yellow)
        val controllerRed = view.findViewById<PolyvMediaCheckView>(R.id.controller_red)
        val controllerErase = view.findViewById<CheckBox>(R.id.controller_erase)

        // The layer starts hidden. The controller fragment shows it only while its brush button is
        // selected.
        view.visibility = View.GONE

        val checkedGroup = CheckableGroup<Checkable>(listOf(controllerBlue, controllerYellow, controllerRed, controllerErase))
        // One shared listener passes each colour view's change to the group with the view itself,
        // so the group knows which member changed.
        val checkedChangedListener = PolyvMediaCheckView.OnCheckedChangedListener { checkBox, isChecked ->
            checkedGroup.dispatchChecked(checkBox, isChecked)
        }
        controllerBlue.setOnCheckedChangedListener(checkedChangedListener)
        controllerYellow.setOnCheckedChangedListener(checkedChangedListener)
        controllerRed.setOnCheckedChangedListener(checkedChangedListener)
        // 触发选中改变
        controllerBlue.setOnClickListener {
            // Clicking only flips the checked state. The change then reaches the group through the
            // checked-changed listener set above.
            controllerBlue.isChecked = !controllerBlue.isChecked
        }
        controllerYellow.setOnClickListener {
            controllerYellow.isChecked = !controllerYellow.isChecked
        }
        controllerRed.setOnClickListener {
            controllerRed.isChecked = !controllerRed.isChecked
        }
        // The eraser uses the standard CheckBox listener that the group supplies, not the custom
        // listener of the colour views.
        controllerErase.setOnCheckedChangeListener(checkedGroup.getOnCheckedChangeListener())

        // 颜色改变或是进入擦除
        checkedGroup.onAllUnchecked = { checkable ->
            if (checkable is PolyvMediaCheckView) {
                // Sends the view's background colour as a signed decimal int, so opaque red
                // 0xFFFF0000 becomes "-65536". A background that is not a ColorDrawable sends "0".
                pptFragment?.pptView?.sendWebMessage("changeColor", "" + ((checkable.background as? ColorDrawable)?.color ?: 0))
            } else {
                pptFragment?.pptView?.sendWebMessage("toDelete", "{\"toDelete\":\"false\"}")
            }
        }
    }

}
