/*
 * Binds a multiple-choice answer to a checkbox row whose root shows the answer text and mirrors
 * its chosen flag, and writes user toggles back into that same Answer object.
 */
package com.torleren.ui.welcome.questionnaire

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.launcher.Question
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireCheckboxBinding

internal object AnswerCheckboxBinder :
    ViewBindingItemBinder<Question.Answer, ItemInitQuestionnaireCheckboxBinding>(
        ItemInitQuestionnaireCheckboxBinding::inflate
    ) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireCheckboxBinding>,
        item: Question.Answer
    ) {
        holder.viewBinding.root.text = item.content
        holder.viewBinding.root.isChecked = item.isChosen
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireCheckboxBinding>,
        viewGroup: ViewGroup
    ) {
        super.onViewHolderCreated(holder, viewGroup)
        // Attached once per holder and reads holder.item only when a toggle happens, so the write
        // goes to whatever answer the row shows at that moment; a null item skips the write.
        holder.viewBinding.root.setOnCheckedChangeListener { _, isChecked ->
            holder.item?.isChosen = isChecked
        }
    }
}
