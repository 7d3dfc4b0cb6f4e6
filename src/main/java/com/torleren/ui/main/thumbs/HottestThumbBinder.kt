/*
 * Binds a hottest section row holding a title, a cover, a times count and a nested horizontal list
 * of videos. Each row's nested list gets its own MultiTypeAdapter once, when the holder is
 * created, and every bind only swaps that adapter's items. Video clicks inside the nested list are
 * forwarded to the abstract onVideoClick.
 */
package com.torleren.ui.main.thumbs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSheepHottestBinding
import com.torleren.util.LazyHolder
import com.torleren.viewModel.setImageUrl

internal abstract class HottestThumbBinder :
    BaseClickableBinder<ThumbSpeechSectionBean, ItemThumbsSheepHottestBinding>(ItemThumbsSheepHottestBinding::inflate) {

    companion object {
        /**
         * The pool lives in the companion object, so all instances of this binder share it, and
         * each nested list obtains it through the holder's context.
         */
        private var recycledPools = LazyHolder { RecyclerView.RecycledViewPool() }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepHottestBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)

        val binding = holder.viewBinding

        binding.contentList.setRecycledViewPool(recycledPools.get(holder.context))

        MultiTypeAdapter().apply {
            register(ThumbsSpeechSectionBeanVideo::class.java, object : VideoThumbBinder() {
                override fun onVideoClick(video: ThumbsSpeechSectionBeanVideo) {
                    this@HottestThumbBinder.onVideoClick(video)
                }
            })
        }.also {
            binding.contentList.adapter = it
        }


    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepHottestBinding>,
        bean: ThumbSpeechSectionBean
    ) {
        val binding = holder.viewBinding
        binding.title.text = bean.title
        binding.coverImage.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
        binding.titleSession.text = bean.times.toString()
        (binding.contentList.adapter as MultiTypeAdapter).let {
            it.items = bean.video
            it.notifyDataSetChanged()
        }
    }

    abstract fun onVideoClick(video: ThumbsSpeechSectionBeanVideo)

}
