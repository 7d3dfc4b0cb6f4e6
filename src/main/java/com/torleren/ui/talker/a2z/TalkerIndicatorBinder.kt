/*
 * Binds each TalkerPinyin into one radio-button indicator and routes clicks to accept, which
 * subclasses supply. The button id is the letter's char code, which lets the fragment check an
 * indicator by letter, and the checked button is drawn bold.
 */
package com.torleren.ui.talker.a2z

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemTalkerA2zListIndicatorBinding

abstract class TalkerIndicatorBinder : ViewBindingItemBinder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>(
    TalkerIndicatorInflater
) ,
    ItemConsumer<TalkerPinyin> {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>,
        item: TalkerPinyin
    ) {
        holder.viewBinding.root.apply {
            // For example, 'A' gets id 65 and the text "A"; two indicators with the same letter
            // would share an id.
            id = item.pinyinIndicator.code
            text = item.pinyinIndicator.toString()
        }
    }

    private fun syncCheckedTypeface(
        it: RadioButton,
        button: CompoundButton,
        isCheck: Boolean
    ) {
        // Styles the root button bold while it is checked and normal otherwise, keeping the
        // default typeface family.
        it.setTypeface(null, if (isCheck) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun onIndicatorClick(
        holder: ViewBindingHolder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>,
        indicatorBinder: TalkerIndicatorBinder,
        view: View
    ) {
        // The item is read at click time, so a recycled holder acts on its current item; a holder
        // with no item does nothing.
        holder.item?.let(indicatorBinder::accept)
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>,
        itemView: ViewGroup
    ) {

        super.onViewHolderCreated(holder, itemView)
        holder.viewBinding.root.apply {
            setOnCheckedChangeListener { bt, isChecked ->
                syncCheckedTypeface(this, bt, isChecked)
            }
            setOnClickListener { view -> onIndicatorClick(holder, this@TalkerIndicatorBinder, view) }
        }
    }
}
