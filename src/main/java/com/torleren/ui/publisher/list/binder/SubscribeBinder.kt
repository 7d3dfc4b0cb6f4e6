/*
 * Binds a subscribed-publisher row that embeds one video card. The check box behaviour is
 * inherited, and the card is driven by a private SubscribeVideoBinder through the holder's
 * videoHolder. Setup and binding of the card happen inside the row's own onViewHolderCreated and
 * onBindViewHolder. The card's click listener is therefore attached once per row holder, and video
 * clicks reach this binder's accept.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.view.isVisible
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ItemConsumer
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeBinding
import com.torleren.viewModel.setImageUrl

abstract class SubscribeBinder : PublisherSubscribeBinder<ItemMainTabMainSubscribeBinding, SubscribeViewHolder>(),
    ItemConsumer<VideoDetailInfo> {
    private val videoBinder: SubscribeVideoBinder = object : SubscribeVideoBinder() {
        override fun onVideoClick(info: VideoDetailInfo) {
            this@SubscribeBinder.accept(info)
        }
    }

    override fun getSubscribeCheckBox(holder: SubscribeViewHolder): CheckBox = holder.viewBinding.cbSubscribe

    override fun getCoverView(holder: SubscribeViewHolder): ImageView = holder.viewBinding.ivCover

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): SubscribeViewHolder =
        SubscribeViewHolder(ItemMainTabMainSubscribeBinding.inflate(inflater, parent, false))

    override fun onViewHolderCreated(holder: SubscribeViewHolder, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // Called once per row holder, so the inner card's click listener is not attached again on
        // each rebind.
        videoBinder.onViewHolderCreated(holder.videoHolder, group)
    }

    override fun onBindViewHolder(holder: SubscribeViewHolder, item: Publisher) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(item.icon, R.drawable.default_head_icon)
            tvTitle.text = item.source_name
            // For example, follow 12 and contentCount 30 show "12 / 30".
            tvSummary.text = "${item.follow} / ${item.contentCount}"
            cbSubscribe.apply {
                isChecked = item.isSubscribed()
                // Publishers that cannot be unsubscribed get a disabled box.
                isEnabled = !item.isDisableUnsubscribe()
            }
        }
        // Only the first video is shown; with a null or empty list the inner card is hidden and holds no video.
        val video = item.videos?.getOrNull(0)
        holder.viewBinding.includeVideo.root.isVisible = video != null
        // This is set even when the video is null. A recycled holder then keeps no stale video for
        // the card's click handler to report.
        holder.videoHolder.item = video
        video?.let {
            videoBinder.onBindViewHolder(holder.videoHolder, it, emptyList())
        }
    }
}
