package com.torleren.v9binding

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ItemConsumer
import com.torleren.component_main.databinding.ItemMainV9VideoLargeBinding

/**
 * A section's bean on a row of its own, as the large video card: a click on the card hands the
 * bean to [accept], a click on one of its tags hands the domain to [onRecommendDomain].
 */
abstract class MainSectionBeanBinder<T : MainSectionBean> : VideoLargeBinder(), ItemConsumer<T> {

    abstract fun onRecommendDomain(domain: MainRecommendDomain)

    override fun onRecommendClick(domain: MainRecommendDomain) = onRecommendDomain(domain)

    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoLargeBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        @Suppress("UNCHECKED_CAST")
        holder.itemView.setOnClickListener { (holder.item as T?)?.let { accept(it) } }
    }
}
