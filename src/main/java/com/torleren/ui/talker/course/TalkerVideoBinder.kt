/*
 * Binds one TalkerDetailSectionBean to a video item view, filling in the cover image, the title,
 * the duration with a video icon and the play count. Click handling comes from
 * BaseClickableBinder. The class stays abstract so each list screen supplies its own onItemClick.
 */
package com.torleren.ui.talker.course

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkerDetailVideoBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

abstract class TalkerVideoBinder : BaseClickableBinder<TalkerDetailSectionBean, ItemTalkerDetailVideoBinding>(ItemTalkerDetailVideoBinding::inflate) {
    override fun bind(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemTalkerDetailVideoBinding>, bean: TalkerDetailSectionBean) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvDuration.run {
                text = bean.duration
                setDrawableStartRes(R.mipmap.ic_media_type_video)
            }
            // Visibility is set to VISIBLE on every bind and reported to VdsAgent, so the play
            // count shows whatever state the view held before.
            tvPlayCount.apply {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                text = bean.play_num
            }
        }
    }
}
