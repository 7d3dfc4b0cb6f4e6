/*
 * Fills a course row from any CourseInterface item. Subclasses only map their binding to the seven
 * views. bindItem then writes the cover, title, talker name, chapter count, study count with a
 * media icon, and prices into those views.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.CourseInterface
import com.torleren.component_list.R
import com.torleren.util.BaseBindingBinder
import com.torleren.viewModel.setDrawableStartRes
import com.torleren.viewModel.setImageUrl

/**
 * 课程item的binder的基类。
 * 所有用到课程item的地方都可以使用。
 */
abstract class CourseItemBinder<Course : CourseInterface, Binding : ViewBinding>(
    viewBindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> Binding
) : BaseBindingBinder<Course, Binding>(viewBindingInflater) {

    /**
     * Each getter must return a view from the given binding, and bindItem calls every one of them
     * on each bind.
     */
    abstract fun getCoverView(binding: Binding): ImageView

    abstract fun getTitleView(binding: Binding): TextView

    abstract fun getNameView(binding: Binding): TextView

    abstract fun getChapterView(binding: Binding): TextView

    abstract fun getPeopleNumberView(binding: Binding): TextView

    abstract fun getPriceView(binding: Binding): TextView

    abstract fun getOldPriceView(binding: Binding): TextView

    override fun bindItem(holder: ViewBindingHolder<Course, Binding>, item: Course) {
        val binding = holder.viewBinding
        // Loads the cover URL, passing video_detail_recommend as the drawable argument.
        getCoverView(binding).setImageUrl(item.cover, R.drawable.video_detail_recommend)
        getTitleView(binding).text = item.title
        getNameView(binding).text = item.talkerName

        // Formats totalCourse into the mainCourse_chapter string resource.
        getChapterView(binding).text = holder.getString(R.string.mainCourse_chapter, item.totalCourse)
        // 根据媒体类型设置图标
        getPeopleNumberView(binding).run {
            // Only the exact string "video" picks the video icon; any other mediaType value falls
            // back to the audio icon.
            if (item.mediaType == "video") {
                setDrawableStartRes(R.mipmap.ic_media_type_video)
            } else {
                setDrawableStartRes(R.mipmap.ic_media_type_audio)
            }
            text = item.studyNum
        }

        // Current and old price are both set by bindPaymentPrice from the same item.
        holder.bindPaymentPrice(getPriceView(binding), getOldPriceView(binding), item)
    }

}
