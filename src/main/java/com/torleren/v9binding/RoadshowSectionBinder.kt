/*
 * Binds a roadshow bean as a cover image over a nested list of its speeches. The nested list's
 * adapter, prefetch setting and view pool are set up once per view holder when it is created. Each
 * bind then only swaps the adapter's items, or hides the list when the bean has no content. A
 * speech click in the nested list goes to the abstract onSpeechNewInfoClick.
 */
package com.torleren.v9binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9RoadshowBinding
import com.torleren.util.LazyHolder
import com.torleren.viewModel.setImageUrl

internal abstract class RoadshowSectionBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9RoadshowBinding>(
        ItemMainV9RoadshowBinding::inflate
    ) {

    /**
     * Runs once per holder, so the nested adapter set here is the one that later binds cast and
     * refill.
     */
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        val rvContent = holder.viewBinding.rvContent
        val layoutManager = rvContent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Only a linear layout manager is tuned. It prefetches three nested items as the list
            // comes into view inside the outer list.
            layoutManager.initialPrefetchItemCount = 3
        }
        // Sharing the pool lets speech views dropped by one section's list be reused by another's
        // instead of being inflated again.
        rvContent.setRecycledViewPool(sharedRecycledViewPool.get(holder.context))
        rvContent.adapter = MultiTypeAdapter().apply {
            register(SpeechNewInfo::class.java, object : SpeechItemBinder() {
                override fun accept(info: SpeechNewInfo) =
                    this@RoadshowSectionBinder.onSpeechNewInfoClick(info)
            })
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowBinding>,
        bean: MainSectionBean
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
        val content = bean.content
        // A null or empty content list hides the nested list, so no stale speeches from a recycled
        // holder stay visible.
        if (content.isNullOrEmpty()) {
            viewBinding.rvContent.visibility = View.GONE
        } else {
            viewBinding.rvContent.visibility = View.VISIBLE
            // The cast holds because onViewHolderCreated always installs a MultiTypeAdapter on
            // rvContent.
            val adapter = viewBinding.rvContent.adapter as MultiTypeAdapter
            adapter.items = bean.content
            // The whole item list is replaced, so the adapter refreshes every row instead of
            // computing individual changes.
            adapter.notifyDataSetChanged()
        }
    }

    abstract fun onSpeechNewInfoClick(info: SpeechNewInfo)

    companion object {
        // One pool per context, shared by the nested lists of all roadshow sections
        private var sharedRecycledViewPool = LazyHolder { RecyclerView.RecycledViewPool() }
    }
}
