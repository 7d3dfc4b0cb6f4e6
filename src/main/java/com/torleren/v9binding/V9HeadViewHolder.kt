package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.component_main.databinding.ItemMainV9HeadBinding

/**
 * 头部Holder
 * @param viewBinding [ItemMainV9HeadBinding]
 * @property bannerHolder [ViewBindingHolder]
 */
class V9HeadViewHolder(viewBinding: ItemMainV9HeadBinding) : ViewBindingHolder<MainV9RecommendHeader, ItemMainV9HeadBinding>(viewBinding) {

    /** 广告栏 [ViewBindingHolder] */
    val bannerHolder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> =
        ViewBindingHolder(viewBinding.banner)
}
