/*
 * Fills a course search row from a SearchResultDetail: the cover image with a fallback drawable,
 * the title, the talker name, a chapter count formatted from totalCourse, and a study count. The
 * drawable in front of the count shows the media type. The class is abstract, and the click
 * behaviour comes from BaseClickableBinder.
 */
package com.torleren.ui.search.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchCourseBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

abstract class CourseBinder :
    BaseClickableBinder<SearchResultDetail, ItemSearchCourseBinding>(ItemSearchCourseBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<SearchResultDetail, ItemSearchCourseBinding>,
        detail: SearchResultDetail
    ) {
        holder.viewBinding.apply {

            ivCover.setImageUrl(detail.cover, R.drawable.video_detail_recommend)
            tvTitle.text = detail.title
            tvTalkerName.text = detail.talkerName
            tvChapter.text = holder.getString(R.string.mainCourse_chapter, detail.totalCourse)

            // Only the exact value "video" gets the video icon. Every other value, including null,
            // gets the audio icon.
            if (detail.mediaType == "video") {
                tvPeopleNumber.setDrawableStartRes(R.mipmap.ic_media_type_video)
            } else {
                tvPeopleNumber.setDrawableStartRes(R.mipmap.ic_media_type_audio)
            }
            tvPeopleNumber.text = detail.studyNum
        }
    }
}
