/*
 * Shows a question's title as the subtitle row. SubQuestionItemBinder registers it for String
 * items, so the title placed first in its item list is bound here.
 */
package com.torleren.ui.welcome.questionnaire

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireSubtitleBinding

@Suppress("FunctionName")
internal object SubtitleBinder :
    ViewBindingItemBinder<String, ItemInitQuestionnaireSubtitleBinding>(ItemInitQuestionnaireSubtitleBinding::inflate) {
    override fun bind(
        holder: ViewBindingHolder<String, ItemInitQuestionnaireSubtitleBinding>,
        item: String
    ) {
        holder.viewBinding.root.text = item
    }
}
