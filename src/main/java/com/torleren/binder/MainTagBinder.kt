package com.torleren.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.component_base.databinding.ItemMainTagAllBinding

/**
 * 主界面标签绑定器
 *
 * @see onDomainClick 标签点击回调
 */
abstract class MainTagBinder : ViewBindingItemBinder<MainRecommendDomain, ItemMainTagAllBinding>(ItemMainTagAllBinding::inflate) {

    /**
     * Adds nothing beyond the base class.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<MainRecommendDomain, ItemMainTagAllBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
    }

    /**
     * The title and click callback are reset on every bind so recycled views show no stale data.
     */
    override fun bindItem(holder: ViewBindingHolder<MainRecommendDomain, ItemMainTagAllBinding>, bean: MainRecommendDomain) {
        holder.viewBinding.tagText.text = bean.title
        holder.viewBinding.root.setOnClickListener { onDomainClick(bean) }
    }

    /**
     * 标签点击回调
     * @param domain MainRecommendDomain
     */
    abstract fun onDomainClick(domain: MainRecommendDomain)
}
