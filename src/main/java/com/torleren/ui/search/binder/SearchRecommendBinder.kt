/*
 * Binds a SearchCommend into a row whose root view takes the text directly. A single isRecommend()
 * result chooses both the text color and the end drawable, so recommended entries are styled by
 * both at once.
 */
package com.torleren.ui.search.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchCommend
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchRecommendBinding
import com.torleren.viewModel.setDrawableEndRes

/**
 * 搜索推荐Binder.
 */
abstract class SearchRecommendBinder : BaseClickableBinder<SearchCommend, ItemSearchRecommendBinding>(
    SearchRecommendInflater
) {

    override fun bindItem(
        holder: ViewBindingHolder<SearchCommend, ItemSearchRecommendBinding>,
        commend: SearchCommend
    ) {
        holder.viewBinding.root.run {
            text = commend.name
            // The hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long. toInt() keeps
            // the same 32 bits as the color int that setTextColor expects.
            setTextColor(if (commend.isRecommend()) 0xFFC293FF.toInt() else 0xFFA2A5B6.toInt())
            // Non-recommended entries pass 0 rather than skipping the call, so every bind sets the
            // end drawable.
            setDrawableEndRes(if (commend.isRecommend()) R.mipmap.ic_search_hot else 0)
        }
    }

    object SearchRecommendInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchRecommendBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchRecommendBinding =
            ItemSearchRecommendBinding.inflate(inflater, parent, attachToParent)
    }
}
