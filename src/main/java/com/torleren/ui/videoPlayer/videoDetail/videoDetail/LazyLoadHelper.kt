package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.content.Context
import androidx.core.view.isVisible
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoDetailBinding
import com.torleren.util.glide.requestManagerFor

/**
 * The video page's header views: title, play count, summary, the head banner and the inline ad,
 * and the talker (or, without one, the publisher) row, whose taps go to the open/follow hooks.
 */
abstract class LazyLoadHelper(private val context: Context, private val binding: ItemVideoDetailBinding) {

    fun getBinding(): ItemVideoDetailBinding = binding

    fun bindVideoInfo(info: VideoDetailInfo) = with(binding) {
        titleText.text = info.title
        playCountText.text = context.getString(R.string.tabMain_videos_viewCounter, info.viewCounter)
        summaryText.text = info.summary
        val headerAd = info.header_ad
        adImage.isVisible = headerAd?.img != null
        if (headerAd?.img != null) context.requestManagerFor().load(headerAd.img).into(adImage)
        val advertising = info.advertising
        adLayout.isVisible = advertising != null
        adDivider.isVisible = advertising != null
        adContentText.text = advertising?.content
        adGoButton.text = advertising?.button
        val talker = info.talker
        val publisher = info.publisher
        when {
            talker != null -> bindTalker(talker)
            publisher != null -> bindPublisher(publisher)
            else -> infoInclude.root.isVisible = false
        }
    }

    private fun bindTalker(talker: Talker) = with(binding.infoInclude) {
        root.isVisible = true
        tvName.text = talker.name
        tvBriefSummary.text = talker.brief
        context.requestManagerFor().load(talker.icon).into(ivCover)
        cbSubscribe.isVisible = false
        ivWeibo.isVisible = !talker.weibo.isNullOrBlank()
        ivWeibo.setOnClickListener { openWeibo(talker) }
        root.setOnClickListener { openTalkerDetail(talker) }
    }

    fun bindPublisher(publisher: Publisher) = with(binding.infoInclude) {
        root.isVisible = true
        tvName.text = publisher.source_name
        tvBriefSummary.text = publisher.slogan ?: publisher.summary
        context.requestManagerFor().load(publisher.icon).into(ivCover)
        ivWeibo.isVisible = false
        cbSubscribe.isVisible = true
        cbSubscribe.setOnCheckedChangeListener(null)
        cbSubscribe.isChecked = publisher.is_follow == 1
        cbSubscribe.setOnClickListener { followPublisher(publisher) }
        root.setOnClickListener { openPublisherVideos(publisher) }
    }

    abstract fun openPublisherVideos(publisher: Publisher)

    abstract fun followPublisher(publisher: Publisher)

    abstract fun openTalkerDetail(talker: Talker)

    abstract fun openWeibo(talker: Talker)
}
