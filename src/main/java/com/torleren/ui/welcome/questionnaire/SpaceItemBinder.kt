/*
 * Turns an Int item into an empty Space that is that many pixels tall and always starts a new flex
 * line.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewHolder

/**
 * - 空格View
 */
internal object SpaceItemBinder : ItemViewDelegate<Int, ViewHolder<Int>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<Int> {
       return ViewHolder<Int>(Space(context))
    }


    fun bindHeight(holder: ViewHolder<Int>, item: Int) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = item
        }
        // The cast requires the Space to sit inside a FlexboxLayout. Wrapping before it keeps the
        // spacer on its own line between the title and the answers.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as FlexboxLayout.LayoutParams).apply {
            isWrapBefore = true
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<Int>, item: Int) {
        bindHeight(holder, item)
    }

}
