/*
 * Abstract binder for a section title row that loads the MainSectionBean's icon URL into the icon
 * view, with R.drawable.default_head_icon passed as the default image, and copies its title into
 * the title text; subclasses supply the click handling that BaseClickableBinder expects.
 */
package com.torleren.ui.main.category

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9AllCategoryCategoryTitleBinding
import com.torleren.viewModel.setImageUrl

/**
 * 分区标题类
 */
abstract class CategoryTitleBinder :
    BaseClickableBinder<MainSectionBean, ItemV9AllCategoryCategoryTitleBinding>(
        ItemV9AllCategoryCategoryTitleBinding::inflate
    ) {

    override fun bind(
        holder: ViewBindingHolder<MainSectionBean, ItemV9AllCategoryCategoryTitleBinding>,
        bean: MainSectionBean
    ) {
        holder.viewBinding.icon.setImageUrl(bean.icon, R.drawable.default_head_icon)
        holder.viewBinding.title.text = bean.title
    }
}
