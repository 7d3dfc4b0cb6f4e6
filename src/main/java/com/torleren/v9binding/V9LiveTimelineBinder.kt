/*
 * Binds one live entry from a MainSectionBean: start date, cover image, view count, title and the
 * live tag views; accept is left abstract for the owner.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindLiveTag
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveTimelineBinding
import com.torleren.viewModel.setImageUrl

/**
 * 直播信息Binder
 */
internal abstract class V9LiveTimelineBinder : BaseClickableBinder<MainSectionBean, ItemMainV9LiveTimelineBinding>(ItemMainV9LiveTimelineBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveTimelineBinding>,
        bean: MainSectionBean
    ) {
        holder.viewBinding.run {
            // beginDate and viewcounter are shown as given, with no formatting here.
            tvTimelineText.text = bean.beginDate
            ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
            tvViewCount.text = bean.viewcounter
            tvTitle.text = bean.title
            // bindLiveTag receives the three tag views and the bean, leaving the tag's appearance
            // to that shared helper.
            holder.bindLiveTag(
                llLiveTag = llLiveTag,
                tvLiveTag = tvLiveTag,
                ivLive = ivLive,
                item = bean
            )
        }
    }
}
