/*
 * Binds one first-level MainSectionBean with its icon, its title and up to four sub-category
 * children, registered in init as slots 0 to 3 from item.data. A tap on the whole item calls
 * accept with the bound bean. Sub-category taps go through the shared SubCategoryBinder listener
 * to onSubCategoryClicked.
 */
package com.torleren.ui.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ParentChildBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9AllCategoryCategoryBinding
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding
import com.torleren.viewModel.setImageUrl

/**
 * 首页栏目的一级分类
 */
abstract class ItemV9AllCategoryCategoryBinder : ParentChildBinder<MainSectionBean, ItemV9AllCategoryCategoryBinder.ViewHolder>(),
    ItemConsumer<MainSectionBean> {


    /**
     * subHolders wraps subCategory0 through subCategory3 in plain ViewBindingHolders, and its size
     * 4 must match the repeat(4) in init.
     */
    class ViewHolder(viewBinding: ItemV9AllCategoryCategoryBinding) :
        ViewBindingHolder<MainSectionBean, ItemV9AllCategoryCategoryBinding>(viewBinding) {
        val subHolders = Array(4) {
            ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>(
                arrayOf(
                    viewBinding.subCategory0,
                    viewBinding.subCategory1,
                    viewBinding.subCategory2,
                    viewBinding.subCategory3
                )[it]
            )
        }
    }

    abstract fun onSubCategoryClicked(info: SpeechNewInfo)

    private val listener = object : SubCategoryBinder() {
        override fun accept(info: SpeechNewInfo) {
            // The qualified this reaches the outer abstract method rather than the anonymous
            // object's accept chain.
            this@ItemV9AllCategoryCategoryBinder.onSubCategoryClicked(info)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MainSectionBean) {
        // The base binding runs before the icon and title are set.
        super.onBindViewHolder(holder, item)
        // item.icon is loaded with R.drawable.default_head_icon passed as the default image.
        holder.viewBinding.icon.setImageUrl(item.icon, R.drawable.default_head_icon)
        holder.viewBinding.title.text = item.title
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemV9AllCategoryCategoryBinding.inflate(inflater, parent, false))

    override fun onViewHolderCreated(holder: ViewHolder, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            // holder.item is read at tap time, so a recycled holder reports the bean it is bound
            // to now. A null item ignores the tap.
            val item = holder.item ?: return@setOnClickListener
            // accept is left to subclasses. In ItemV9AllCategoryBinder it forwards to
            // onCategoryClicked.
            accept(item)
        }
    }

    init {
        repeat(4) { index ->
            addChildField({ it.data.getOrNull(index) }, { it.subHolders[index] }, listener)
        }
    }
}
