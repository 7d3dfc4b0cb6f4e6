/*
 * Renders a live speech list's category header as a row of radio buttons and passes the tapped
 * category to onCategorySelected, which subclasses implement. A new holder shows only the
 * all-category entry, checked. Each bind with a category list rebuilds the row with the all entry
 * first and links every RadioButton child through one CheckableGroup.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.IncludeLiveSpeechCategoryBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewBinderInjector

abstract class LiveSpeechHeaderBinder : ViewBindingItemBinder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>(IncludeLiveSpeechCategoryBinding::inflate) {

    /**
     * This single listener is shared by every injection in this binder, and each tap is forwarded
     * to onCategorySelected.
     */
    private val categoryListener = object : SpeechCategoryBinder(5) {
        override fun onItemClick(category: LiveSpeechCategory) {
            onCategorySelected(category)
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.viewBinding.root.run {
            ViewBinderInjector.injectSync(this, listOf(LiveSpeechCategory.allCategory), categoryListener)
            (getChildAt(0) as RadioButton).isChecked = true
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>, item: LiveSpeechHeader) {
        super.onBindViewHolder(holder, item)
        // A null category list leaves the row as it was after creation or an earlier bind.
        item.category?.let { list ->
            holder.viewBinding.root.run {
                val allList = ArrayList<LiveSpeechCategory>(list.size + 1).apply {
                    add(LiveSpeechCategory.allCategory)
                    addAll(list)
                }
                ViewBinderInjector.injectSync(this, allList, categoryListener)

                val children = this.children.filterIsInstance<RadioButton>().toList()
                CheckableGroup(children).apply {
                    children.onEach { it.setOnCheckedChangeListener(getOnCheckedChangeListener()) }
                }.check(children.getOrNull(allList.indexOf(item.chosenCategory)) ?: children.first())
            }
        }
    }

    abstract fun onCategorySelected(category: LiveSpeechCategory)
}
