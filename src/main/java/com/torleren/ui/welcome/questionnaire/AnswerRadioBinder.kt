/*
 * Binds one questionnaire answer to a radio button: text and checked state come from the answer,
 * and checking the button writes back to the answer's isChosen through the shared CheckableGroup.
 */
package com.torleren.ui.welcome.questionnaire

import android.view.ViewGroup
import android.widget.RadioButton
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.launcher.Question
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireRadioBinding
import com.torleren.view.CheckableGroup

@Suppress("FunctionName")
internal class AnswerRadioBinder(
    private val groupListener: CheckableGroup<RadioButton>,
) : ViewBindingItemBinder<Question.Answer, ItemInitQuestionnaireRadioBinding>(ItemInitQuestionnaireRadioBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireRadioBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // The callback copies the checked state into the holder's current answer; if the holder
        // has no item yet, nothing is stored.
        groupListener.setViewListener(holder.viewBinding.root) { buttonView, isChecked ->
            holder.item?.isChosen = isChecked
        }
        holder.viewBinding.root.setOnCheckedChangeListener(groupListener.getOnCheckedChangeListener())
    }

    override fun bind(
        holder: ViewBindingHolder<Question.Answer, ItemInitQuestionnaireRadioBinding>,
        answer: Question.Answer
    ) {
        holder.viewBinding.root.text = answer.content
        // Recycled views take their state from the model here.
        holder.viewBinding.root.isChecked = answer.isChosen
    }
}
