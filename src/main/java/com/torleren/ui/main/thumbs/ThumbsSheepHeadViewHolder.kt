/*
 * Holds the header layout binding and wraps its included banner in a nested holder typed for a
 * list of IdGetter items, so the banner can be bound separately.
 */
package com.torleren.ui.main.thumbs

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.component_main.databinding.IncludeThumbsSheepHeadBinding

class ThumbsSheepHeadViewHolder(viewBinding: IncludeThumbsSheepHeadBinding) : ViewBindingHolder<ThumbSpeechHeader, IncludeThumbsSheepHeadBinding>(viewBinding) {
    val bannerHolder = ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding.includeBanner)
}
