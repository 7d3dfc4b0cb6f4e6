/*
 * Binds a V9MainSection into a layout with four fixed category slots. The init block registers
 * four child fields, so slot i takes section.data[i]. getOrNull yields null when the section has
 * fewer than four entries. Taps from every slot pass through one shared child binder to the two
 * abstract callbacks.
 */
package com.torleren.ui.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ParentChildBinder
import com.torleren.component_main.databinding.ItemV9AllCategoryBinding

abstract class ItemV9AllCategoryBinder : ParentChildBinder<V9MainSection, ItemV9AllCategoryBinder.ViewHolder>() {

    class ViewHolder(viewBinding: ItemV9AllCategoryBinding) :
        ViewBindingHolder<V9MainSection, ItemV9AllCategoryBinding>(viewBinding) {
        /**
         * Index i maps to category0 through category3, and the size 4 must match the repeat(4) in
         * init.
         */
        val subHolders = Array(4) {
            ItemV9AllCategoryCategoryBinder.ViewHolder(
                arrayOf(
                    viewBinding.category0,
                    viewBinding.category1,
                    viewBinding.category2,
                    viewBinding.category3
                )[it]
            )
        }
    }

    abstract fun onCategoryClicked(bean: MainSectionBean)

    abstract fun onSubCategoryClicked(info: SpeechNewInfo)

    /**
     * One listener instance serves all four slots of every holder.
     */
    private val listener = object : ItemV9AllCategoryCategoryBinder() {

        override fun onSubCategoryClicked(info: SpeechNewInfo) {
            // The qualified this is needed because the anonymous object has its own
            // onSubCategoryClicked, and an unqualified call would recurse into itself.
            this@ItemV9AllCategoryBinder.onSubCategoryClicked(info)
        }

        override fun accept(bean: MainSectionBean) {
            onCategoryClicked(bean)
        }
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemV9AllCategoryBinding.inflate(inflater, parent, false))

    init {
        repeat(4) { index ->
            addChildField({ it.data.getOrNull(index) }, { it.subHolders[index] }, listener)
        }
    }
}
