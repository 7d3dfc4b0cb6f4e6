/*
 * Renders one publisher row with an avatar, name, slogan, a subscribe toggle and a nested list of
 * that publisher's videos. Listeners and the nested MultiTypeAdapter are created once per holder
 * in onViewHolderCreated. onBindViewHolder only refreshes data and reads that adapter back from
 * content by cast, so creation must run before binding. Clicks read holder.item when they fire, so
 * they act on whichever publisher is bound at that moment. Unsubscribe, avatar and video clicks go
 * to the subclass's abstract methods.
 */
package com.torleren.ui.subscribe

import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSubscribePublisherRecommendVideosBinding
import com.torleren.ui.publisher.news.binder.LiveSpeechItemBinder
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 出版人推荐ViewBinder.
 */
internal abstract class PublisherRecommendBinder : ViewBindingItemBinder<Publisher, ItemSubscribePublisherRecommendVideosBinding>(ItemSubscribePublisherRecommendVideosBinding::inflate) {

    /**
     * The callback passed in rebinds the holder with the same publisher, so the toggle's state is
     * reread from the publisher only when the implementation calls it.
     */
    abstract fun unsubscribe(publisher: Publisher, unsubscribe: () -> Unit)

    abstract fun onAvatarClick(publisher: Publisher, avatarView: View)

    abstract fun onVideoClick(info: VideoDetailInfo)

    override fun onBindViewHolder(holder: ViewBindingHolder<Publisher, ItemSubscribePublisherRecommendVideosBinding>, publisher: Publisher) {
        holder.viewBinding.run {
            cover.setImageUrl(publisher.icon, R.drawable.default_head_icon)
            title.text = publisher.source_name
            summary.text = publisher.slogan
            subscribe.run {
                isChecked = publisher.isSubscribed()
                // A publisher that disables unsubscribing gets a disabled toggle, and the click
                // handler below also returns early for it.
                isEnabled = !publisher.isDisableUnsubscribe()
            }
            val commonAdapter = content.adapter as MultiTypeAdapter
            // A null videos list is shown as empty, so a reused holder does not keep the previous
            // publisher's videos.
            commonAdapter.items = publisher.videos ?: emptyList()
            commonAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Publisher, ItemSubscribePublisherRecommendVideosBinding>, root: ViewGroup) {
        super.onViewHolderCreated(holder, root)
        // Item点击。
        holder.itemView.setOnClickListener {
            holder.item?.run { onAvatarClick(this, holder.viewBinding.cover) }
        }
        // 关注按钮，点击关注或者取消关注。
        holder.viewBinding.subscribe.run {
            // 设置文本
            setText(R.string.publisher_subscribe)
            // 设置未关注图标。
            setDrawableStartRes(R.mipmap.ic_publisher_subscribe)
            // 设置关注状态改变监听器
            setOnCheckedChangeListener { buttonView, isChecked ->
                setDrawableStartRes(if (isChecked) 0 else R.mipmap.ic_publisher_subscribe)
                // Together with the line above, every check change swaps the icon and the text, so
                // setting isChecked in onBindViewHolder also updates them.
                setText(if (isChecked) R.string.publisher_subscribed else R.string.publisher_subscribe)
            }
            setOnClickListener {
                val publisher = holder.item ?: return@setOnClickListener
                // 不允许取消关注时直接返回。
                if (publisher.isDisableUnsubscribe()) {
                    return@setOnClickListener
                }
                // The rebind reruns all of onBindViewHolder for the same publisher, which also
                // resets the nested video list.
                unsubscribe(publisher) {
                    onBindViewHolder(holder, publisher)
                }
            }
        }
        holder.viewBinding.content.run {
            adapter = MultiTypeAdapter().also { videoAdapter ->
                videoAdapter.register(VideoDetailInfo::class.java, object : LiveSpeechItemBinder() {
                    override fun accept(info: VideoDetailInfo) {
                        onVideoClick(info)
                    }
                })
            }
        }
    }
}
