/*
 * Binds a title group of categories. It injects one child view per category into the root layout
 * through a single shared CategoryItemBinder, set to five cells per line. Clicks on a category are
 * forwarded to this binder's own accept. The radio-button children are then tied to a
 * CheckableGroup, and the first one is checked when none already is.
 */
package com.torleren.ui.publisher.list.binder

import android.widget.RadioButton
import androidx.core.view.children
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSubscribeCategoryBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewBinderInjector

abstract class CategoryTitleBinder : ViewBindingItemBinder<PublisherIndexList.Title<PublisherIndexList.Category>, ItemSubscribeCategoryBinding>(ItemSubscribeCategoryBinding::inflate), ItemConsumer<PublisherIndexList.Category> {
    /**
     * One instance serves every bound title. Its accept only forwards, so subclasses implement a
     * single category handler.
     */
    private val categoryListener = object : CategoryItemBinder(5) {
        override fun accept(category: PublisherIndexList.Category) {
            this@CategoryTitleBinder.accept(category)
        }
    }

    override fun bindViewBinding(holder: ViewBindingHolder<PublisherIndexList.Title<PublisherIndexList.Category>, ItemSubscribeCategoryBinding>, viewBinding: ItemSubscribeCategoryBinding, item: PublisherIndexList.Title<PublisherIndexList.Category>) {
        super.bindViewBinding(holder, viewBinding, item)

        // 注入各个筛选条件
        ViewBinderInjector.injectSync(viewBinding.root, item.data, categoryListener)

        // Only direct children that are RadioButton take part. Any other injected view is left out
        // of the group.
        viewBinding.root.children.filterIsInstance<RadioButton>().toList().let { radioButtons ->
            val checkableGroup = CheckableGroup<RadioButton>(radioButtons)
            radioButtons.forEach { radioButton ->
                radioButton.setOnCheckedChangeListener(checkableGroup.getOnCheckedChangeListener())
            }
            // The listeners are attached before this point, so checking the first button also
            // reaches the group's listener. An empty button list leaves nothing checked.
            if (checkableGroup.getCheckedView() == null) {
                radioButtons.getOrNull(0)?.let { radioButton ->
                    radioButton.isChecked = true
                }
            }
        }
    }
}
