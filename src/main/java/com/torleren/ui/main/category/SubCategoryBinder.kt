/*
 * Abstract binder for sub-category rows that writes a SpeechNewInfo's title straight onto the root
 * of the inflated item binding, so that root has to be a text view; subclasses supply the click
 * behaviour.
 */
package com.torleren.ui.main.category

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding

/**
 * 子标题列子类
 */
abstract class SubCategoryBinder :
    BaseClickableBinder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>(
        ItemV9AllCategorySubCategoryBinding::inflate
    ) {

    override fun bind(
        holder: ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>,
        info: SpeechNewInfo
    ) {
        holder.viewBinding.root.text = info.title
    }
}
