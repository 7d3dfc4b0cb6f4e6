/*
 * Binds a plain string to the welcome item's tvContent. Unlike SubtitleBinder it is a public class
 * rather than an object, so each user creates an instance.
 */
package com.torleren.ui.welcome.questionnaire

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemInitQuestionnaireWelcomeBinding

class WelcomeBinder :
    ViewBindingItemBinder<String, ItemInitQuestionnaireWelcomeBinding>(ItemInitQuestionnaireWelcomeBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<String, ItemInitQuestionnaireWelcomeBinding>,
        item: String
    ) {
        holder.viewBinding.tvContent.text = item
    }
}
