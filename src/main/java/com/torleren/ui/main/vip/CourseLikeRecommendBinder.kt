/*
 * Binds a course-recommendation row from one featured section: cover, title, speaker, chapter
 * count and study count with a media-type icon. Raw prices are written first, and the shared
 * payment helper then runs on the same two price views with the same item.
 */
package com.torleren.ui.main.vip

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPaymentPrice
import com.torleren.component_list.databinding.ItemCourseLikeRecommendItemBinding
import com.torleren.component_main.R
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

abstract class CourseLikeRecommendBinder : BaseClickableBinder<NewVipFeaturedSection, ItemCourseLikeRecommendItemBinding>(ItemCourseLikeRecommendItemBinding::inflate) {
    override fun bind(
        holder: ViewBindingHolder<NewVipFeaturedSection, ItemCourseLikeRecommendItemBinding>,
        item: NewVipFeaturedSection
    ) {
        holder.viewBinding.apply {
            cover.setImageUrl(item.cover_v2, R.drawable.video_detail_recommend)
            title.text = item.title
            name.text = item.talker
            oldPrice.text = item.price
            price.text = item.total_amount
            courseCount.text = holder.getString(R.string.mainCourse_chapter, item.total_course)

            // Any media_type other than exactly "video", including null or "audio", falls to the
            // audio icon.
            studyNum.run {
                if (item.media_type == "video") {
                    studyNum.setDrawableStartRes(R.mipmap.ic_media_type_video)
                } else {
                    studyNum.setDrawableStartRes(R.mipmap.ic_media_type_audio)
                }
                text = item.studynum
            }
            // Runs after price and oldPrice get their raw strings, so whatever the helper sets on
            // those views is what stays.
            holder.bindPaymentPrice(price, oldPrice, item)
        }
    }
}
