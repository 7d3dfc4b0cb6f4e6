/*
 * Fills a video row of the speech detail list from a LiveSpeechVideoInfo, setting the cover image,
 * the duration text and the title. Only binding is defined here and the class stays abstract, so a
 * subclass supplies whatever BaseClickableBinder still requires. The private inflater object
 * creates the row's view binding.
 */
package com.torleren.ui.liveDetail.speech.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTalkerVideoBinding
import com.torleren.viewModel.setImageUrl

/**
 * [LiveSpeechVideoInfo] 的 Binder.
 */
abstract class TalkerVideoBinder :
    BaseClickableBinder<LiveSpeechVideoInfo, ItemLiveSpeechDetailTalkerVideoBinding>(TalkerVideoInflater) {

    private object TalkerVideoInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveSpeechDetailTalkerVideoBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): ItemLiveSpeechDetailTalkerVideoBinding =
            ItemLiveSpeechDetailTalkerVideoBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<LiveSpeechVideoInfo, ItemLiveSpeechDetailTalkerVideoBinding>, item: LiveSpeechVideoInfo) {
        val viewBinding = holder.viewBinding
        // setImageUrl receives R.drawable.video_detail_recommend as the default resource for the
        // cover.
        viewBinding.cover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        // The duration string is shown as given, with no formatting applied here.
        viewBinding.duration.text = item.duration
        viewBinding.title.text = item.title
    }
}
