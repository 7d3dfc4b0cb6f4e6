/*
 * Binds a speech section card: its session text, title and cover, plus a nested RecyclerView that
 * lists the section's SpeechNewInfo content. onBindViewHolder sets up the nested list with the
 * shared view pool and a new MultiTypeAdapter. That adapter's SpeechItemBinder forwards clicks to
 * onSpeechClick. bindItem then swaps the adapter's items, so it depends on that setup having
 * already run for the same holder.
 */
package com.torleren.v9binding

import com.torleren.binder.ItemConsumer
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9SpeechLargeBinding
import com.torleren.util.BaseBindingBinder
import com.torleren.util.LazyHolder
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils
import android.view.View

/**
 * V9咪呀专区部分
 */
abstract class V9SpeechSectionBinder(

) : BaseBindingBinder<MainSectionBean, ItemMainV9SpeechLargeBinding>(ItemMainV9SpeechLargeBinding::inflate), ItemConsumer<MainSectionBean> {

    companion object {
        /**
         * 按Context共享的RecycledViewPool
         */
        private var sharedPool = LazyHolder { RecyclerView.RecycledViewPool() }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpeechLargeBinding>,
        parent: ViewGroup
    ) {
        super.onBindViewHolder(holder, parent)

        val rvContent = holder.viewBinding.rvContent
        (rvContent.layoutManager as? LinearLayoutManager)?.apply {
            // Lets the nested list prefetch three items when the card scrolls into view; this is
            // skipped if the layout manager is not a LinearLayoutManager.
            initialPrefetchItemCount = 3
        }
        // The nested lists all take their pool from here using the holder's context, so speech
        // item views can be recycled between section cards.
        rvContent.setRecycledViewPool(sharedPool.get(holder.context))

        val adapter = MultiTypeAdapter()
        adapter.register(SpeechNewInfo::class.java, object : SpeechItemBinder() {
            override fun accept(info: SpeechNewInfo) {
                this@V9SpeechSectionBinder.onSpeechClick(info)
            }
        })
        rvContent.adapter = adapter

        // Clipping to the outline is what makes the 5 dp RoundOutlineProvider round the tag's
        // corners.
        holder.viewBinding.tagLayout.clipToOutline = true
        holder.viewBinding.tagLayout.outlineProvider = RoundOutlineProvider(
            DensityUtils.dp2px(holder.context, 5f)
        )
    }

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpeechLargeBinding>,
        item: MainSectionBean
    ) {
        val binding = holder.viewBinding
        binding.tvTitleSession.text = item.times
        binding.tvTitle.text = item.title

        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        // Null or empty content hides the nested list; otherwise the list is shown, its items are
        // replaced and the whole list is redrawn.
        if (item.content.isNullOrEmpty()) {
            binding.rvContent.visibility = View.GONE
        } else {
            binding.rvContent.visibility = View.VISIBLE
            // The cast throws unless onBindViewHolder has already installed a MultiTypeAdapter on
            // this holder's list.
            val multiTypeAdapter = binding.rvContent.adapter as MultiTypeAdapter
            multiTypeAdapter.items = item.content
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * SpeechNewInfo点击事件
     */
    abstract fun onSpeechClick(speech: SpeechNewInfo)

}
