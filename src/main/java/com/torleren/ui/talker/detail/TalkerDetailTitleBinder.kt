/*
 * Renders a section header. It sets the title, then shows the More link and enables the header
 * only when the section holds more items than TalkerDetailAdapter displays, and then lets the
 * parent binder finish.
 */
package com.torleren.ui.talker.detail

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.talker.TalkerDetailSection
import com.torleren.binder.NewModuleTitleBinder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

/**
 * 老师详情模块标题渲染
 */
abstract class TalkerDetailTitleBinder : NewModuleTitleBinder<TalkerDetailSection>() {

    override fun onBindViewHolder(holder: ViewBindingHolder<TalkerDetailSection, IncludeNewModuleTitleBinding>, item: TalkerDetailSection, payloads: List<Any>) {
        val binding = holder.viewBinding

        binding.tvTitle.text = item.title
        binding.tvMore.let { view ->
            val canMore = when (item.type) {
                2 -> item.list.size > 2
                3, 5 -> item.list.size > 4
                else -> false
            }
            view.visibility = if (canMore) {
                View.VISIBLE
            } else {
                View.GONE
            }
            VdsAgent.onSetViewVisibility(view, view.visibility)
            // A disabled root does not perform clicks, so the header only reacts to taps when
            // items are hidden.
            binding.root.isEnabled = canMore
        }
        super.onBindViewHolder(holder, item, payloads)
    }
}
