/*
 * Fills a section title row with the section's title and decides whether the more link is shown.
 */
package com.torleren.ui.main.thumbs

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.binder.NewModuleTitleBinder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

internal abstract class ThumbSectionTitleBinder : NewModuleTitleBinder<ThumbSpeechSection>() {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ThumbSpeechSection, IncludeNewModuleTitleBinding>,
        section: ThumbSpeechSection
    ) {
        holder.viewBinding.tvTitle.text = section.title
        // The link shows for view_type 2, or for view_type 3 with more than two entries; a type-3
        // section with 2 entries hides it, and one with 3 shows it.
        holder.viewBinding.tvMore.isVisible = section.view_type == 2 || (section.view_type == 3 && section.data.size > 2)
    }

}
