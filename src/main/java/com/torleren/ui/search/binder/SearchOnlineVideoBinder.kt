/*
 * Fills one search-result video row by copying the fields of a SearchResultDetail onto the views
 * of an ItemSearchVideoBinding inflated through the base binder; the class stays abstract.
 */
package com.torleren.ui.search.binder

import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPayType
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchVideoBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.viewModel.setImageUrl

/**
 * 搜索视频item。
 */
abstract class SearchOnlineVideoBinder :
    BaseClickableBinder<SearchResultDetail, ItemSearchVideoBinding>(ItemSearchVideoBinding::inflate) {
    /**
     * Runs for each row bound; each view is written on every bind, so values from an item this
     * holder showed earlier are replaced. The cover URL is passed along with a drawable resource,
     * and the pay badge is delegated to bindPayType.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<SearchResultDetail, ItemSearchVideoBinding>,
        detail: SearchResultDetail
    ) {
        val binding = holder.viewBinding
        //设置封面图片
        binding.cover.setImageUrl(detail.cover, R.drawable.video_detail_recommend)

        //时长
        binding.duration.text = detail.duration

        //标题
        binding.title.text = detail.title

        //主播名字
        binding.talkerName.text = detail.talkerName

        //播放量
        binding.playCount.text = detail.play_count

        //收费
        holder.bindPayType(binding.vipBadge, detail)
    }
}
