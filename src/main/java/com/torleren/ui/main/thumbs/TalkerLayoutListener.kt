/*
 * Sizes one talker item to a third of the parent's inner width after the parent's next layout.
 */
package com.torleren.ui.main.thumbs

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.databinding.ItemMainTalkerBinding
import com.torleren.util.DensityUtils

class TalkerLayoutListener(private val holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemMainTalkerBinding>) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so the sizing runs only once and not on every later
        // layout pass.
        view.removeOnLayoutChangeListener(this)

        holder.itemView.layoutParams.apply {
            // For example, a parent 1080 px wide with 10.5 dp equal to 32 px gives (1080 - 64) / 3
            // = 338 px; integer division drops the remainder.
            width =
                (view.measuredWidth - DensityUtils.dp2px(holder.context, 10.5f) * 2) / 3
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
