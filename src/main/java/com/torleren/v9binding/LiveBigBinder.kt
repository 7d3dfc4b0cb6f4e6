/*
 * Fills a large live-session card from a MainSectionBean: the cover image, title and begin date,
 * then the pay-type and live-status tags through shared holder extensions.
 */
package com.torleren.v9binding

import com.torleren.binder.ItemConsumer
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveBigBinding
import com.torleren.util.BaseBindingBinder
import com.torleren.viewModel.setImageUrl

/**
 * 直播批次大卡片
 */
internal abstract class LiveBigBinder :
    BaseBindingBinder<MainSectionBean, ItemMainV9LiveBigBinding>(ItemMainV9LiveBigBinding::inflate), ItemConsumer<MainSectionBean> {

    /**
     * Runs on every bind, so each text field is reassigned and a recycled holder keeps none of its
     * previous bean's text.
     */
    override fun onBindData(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveBigBinding>,
        bean: MainSectionBean
    ) = holder.viewBinding.run {
        cover.setImageUrl(bean.cover, resId = R.drawable.video_detail_recommend)

        title.text = bean.title
        time.text = bean.beginDate

        holder.bindPayType(liveTypeTag, bean) // pay type
        holder.bindLiveTag(liveTag, liveTagText, live, bean)
    }
}
