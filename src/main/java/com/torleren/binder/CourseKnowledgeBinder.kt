/*
 * Fills a course-section row with its cover, title, talker, chapter count, media-type icon and
 * prices, using fixed sp text sizes.
 */
package com.torleren.binder

import android.util.TypedValue
import android.widget.TextView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.CourseSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCourseListKnowledgeBinding
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

abstract class CourseKnowledgeBinder : BaseClickableBinder<CourseSection, ItemCourseListKnowledgeBinding>(
    ItemCourseListKnowledgeBinding::inflate) {

    /**
     * Sizes are given in scaled pixels, so they follow the user's font-size setting.
     */
    private fun setTextSizeSp(view: TextView, px: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
    }

    override fun bindItem(holder: ViewBindingHolder<CourseSection, ItemCourseListKnowledgeBinding>, bean: CourseSection) {
        holder.viewBinding.apply {
            cover.setImageUrl(bean.cover_v2, R.drawable.video_detail_recommend)
            with(title) {
                text = bean.title
                setTextSizeSp(this, 14f)
            }
            with(name) {
                text = bean.talker
                setTextSizeSp(this, 11f)
            }
            with(chapter) {
                // Formats the chapter string resource with total_course as its argument.
                text = holder.getString(R.string.mainCourse_chapter, bean.total_course)
                setTextSizeSp(this, 10f)
            }
            with(peopleNumber) {

                // Only an exact "video" match shows the video icon; any other media_type, null
                // included, shows the audio one. Only the icon is set here, not the text.
                if (bean.media_type == "video") {
                    setDrawableStartRes(R.mipmap.ic_media_type_video)
                } else setDrawableStartRes(R.mipmap.ic_media_type_audio)
            }

            // Price display is left to the holder, which receives both price views and the whole
            // bean.
            holder.bindPaymentPrice(price, oldPrice, bean)
        }
    }
}
