/*
 * Binds SpecialInfo items into ItemSpecialBinding rows. onBindViewHolder fills the cover, video
 * count, title and summary. onViewHolderCreated attaches a single click listener per holder. At
 * click time that listener reads the holder's current item and passes it to the subclass's
 * openItem, with the cover, title and videoCount views as shared elements.
 */
package com.torleren.binder

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.SpecialInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSpecialBinding
import com.torleren.viewModel.setImageUrl

/**
 * SpecialInfo的ItemBinder
 * */
abstract class SpecialInfoBinder : ViewBindingItemBinder<SpecialInfo, ItemSpecialBinding>(ItemSpecialBinding::inflate) {
    /**
     * Skips the call when holder.item is null; the shared elements are always cover, title and
     * videoCount, in that order.
     */
    private fun onItemClick(holder: ViewBindingHolder<SpecialInfo, ItemSpecialBinding>, binder: SpecialInfoBinder, view: View) {
        holder.item?.let { binder.openItem(it, holder.viewBinding.cover, holder.viewBinding.title, holder.viewBinding.videoCount) }
    }

    abstract fun openItem(item: SpecialInfo, vararg sharedElements: View)

    override fun onBindViewHolder(holder: ViewBindingHolder<SpecialInfo, ItemSpecialBinding>, info: SpecialInfo) {
        holder.viewBinding.apply {
            cover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            // Formats info.counter into the tabMain_liveSubject_videoCount string resource.
            videoCount.text = holder.getString(R.string.tabMain_liveSubject_videoCount, info.counter)
            title.text = info.title
            summary.text = info.summary
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<SpecialInfo, ItemSpecialBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // Captures this binder for the lambda; the listener is set once per holder, so a reused
        // holder keeps it and acts on whatever item it holds when clicked.
        val binder = this
        holder.itemView.setOnClickListener {
            onItemClick(holder, binder, it)
        }
    }
}
