/*
 * Shows a question's title string as the text of an inflated heading's root view;
 * QuestionItemBinder registers it for String items.
 */
package com.torleren.ui.welcome.questionnaire

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireH1TitleBinding

internal object TitleItemBinder :
    ViewBindingItemBinder<String, ItemInitQuestionnaireH1TitleBinding>(
        inflater = ItemInitQuestionnaireH1TitleBinding::inflate
    ) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<String, ItemInitQuestionnaireH1TitleBinding>,
        item: String
    ) {
        holder.viewBinding.root.text = item
    }
}
