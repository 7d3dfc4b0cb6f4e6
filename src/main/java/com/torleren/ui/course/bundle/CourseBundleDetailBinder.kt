/*
 * Fills the course bundle detail screen from a CourseBundle and sends taps on any nested course
 * through one abstract onCourseClick. bindBundle writes the header text and builds the per-course
 * summary list with a MultiTypeAdapter. It then injects the full course rows asynchronously and
 * sets up the bottom buy bar. The buy bar controls are visible only while bundle.canBuy() is true.
 * The strike-through on the old price is set once in init and is not repeated on each bind.
 */
package com.torleren.ui.course.bundle

import android.content.Context
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundleBinding
import com.torleren.view.asyncinflater.RecyclerViewInjector
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.formatYuanFloat
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.strikeThroughText

abstract class CourseBundleDetailBinder(private val host: Context, private val binding: ActivityCourseBundleBinding) {

    init {
        binding.oldPrice.strikeThroughText = true
    }

    /**
     * 课程包详情数据绑定
     */
    fun bindBundle(bundle: CourseBundle) {
        val detail = binding.includeContent

        detail.ivCover.setImageUrl(bundle.cover, R.drawable.video_detail_recommend)

        detail.tvTitle.text = bundle.title

        detail.tvCourseCount2.text = host.getString(R.string.courseBundle_courseCount2, bundle.num)

        detail.tvSummary.text = bundle.short_title

        // A null or whitespace-only epilog hides the view, but its text is still assigned on the
        // next line.
        detail.tvEpilogue.visibility = if (bundle.epilog.isNullOrBlank()) View.GONE else View.VISIBLE
        detail.tvEpilogue.text = bundle.epilog

        detail.tvFaq.text = bundle.introduction

        // A null detail array becomes an empty list here, so the summary adapter gets no rows.
        // Both nested binders forward clicks to this class's onCourseClick and pass the shared
        // elements on unchanged.
        MultiTypeAdapter(bundle.detail.orEmpty().asList()).let {
            it.register(Course::class.java, object : CourseBundleSummaryBinder(host.resources) {
                override fun onCourseClick(course: Course, vararg sharedElements: View) {
                    this@CourseBundleDetailBinder.onCourseClick(course, *sharedElements)
                }
            })
            RecyclerViewInjector.populateViews(detail.llSummaryContent, it)
        }

        ViewBinderInjector.injectAsync(detail.llContent, bundle.detail?.asList(), object : CourseBundleCourseBinder() {
            override fun onCourseClick(course: Course, vararg sharedElements: View) {
                this@CourseBundleDetailBinder.onCourseClick(course, *sharedElements)
            }
        })

        binding.price.text = bundle.class_total_amount.formatYuanFloat()
        binding.buy.isEnabled = bundle.canBuy()
        // When canBuy() is false, the button is disabled and labelled as bought, but it is also
        // set GONE. The course count, count, price and old price below are hidden the same way.
        binding.buy.text = if (bundle.canBuy()) host.getString(R.string.course_buy) else host.getString(R.string.course_bought)
        binding.buy.visibility = if (bundle.canBuy()) View.VISIBLE else View.GONE

        binding.courseCount.text = host.getString(R.string.courseBundle_courseCount1, bundle.getCanBuyCount())

        binding.courseCount.visibility = if (bundle.canBuy()) View.VISIBLE else View.GONE
        binding.count.visibility = if (bundle.canBuy()) View.VISIBLE else View.GONE
        binding.price.visibility = if (bundle.canBuy()) View.VISIBLE else View.GONE
        binding.oldPrice.visibility = if (bundle.canBuy()) View.VISIBLE else View.GONE
        binding.oldPrice.text = host.getString(R.string.courseBundlePay_price, bundle.class_price)
    }

    abstract fun onCourseClick(course: Course, vararg sharedElements: View)

}
