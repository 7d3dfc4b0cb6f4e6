/*
 * Abstract binder that inflates the same sub-category item layout and sets the SpeechNewInfo title
 * on its root text view; the row's click handling comes from whichever subclass extends it.
 */
package com.torleren.ui.main.category

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding

/**
 * 标题列子类
 */
abstract class SubCategoryTextBinder :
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
