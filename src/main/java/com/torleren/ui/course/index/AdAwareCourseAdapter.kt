/*
 * Adds ad slots to the course list. After the base layout of a course bean it appends an
 * EmptyViewAdPlaceHolder row, and each title dispatch also passes the bean's ad_id to the ad host.
 * loadAd later asks the flash binder to insert an ad right after that placeholder, so
 * bindCourseBean should run before loadAd.
 */
package com.torleren.ui.course.index

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.EmptyViewAdPlaceHolder
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseTitle
import com.torleren.ui.course.index.binder.CourseIndexHeader
import com.torleren.util.recyclerview.FlashAdBinder
import com.torleren.util.recyclerview.RecyclerAdapterHost
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding

/**
 * 广告CourseAdapter
 */
abstract class AdAwareCourseAdapter(
    activity: Activity,
    contentView: RecyclerView
) : BaseCourseAdapter(activity, contentView) {

    /**
     * Ad host bound to this adapter; dispatchTitle feeds it ad ids per title and flashBinder
     * shares it.
     */
    private val adHolder = RecyclerAdapterHost<TypedGridSpanRecyclerViewBinding.TypedLayoutParams<*>>(activity, this)

    val flashBinder = FlashAdBinder(activity, adHolder, CourseIndexHeader::class.java, CourseIndexHeader::flash)

    /**
     * 广告 id
     */
    var adPage: String? = null

    override fun dispatchTitle(data: CourseBean, index: Int, title: CourseTitle) {
        super.dispatchTitle(data, index, title)
        adHolder.bindAd(data.ad_id, title)
    }

    override fun bindCourseBean(refresh: Boolean, data: CourseBean) {
        super.bindCourseBean(refresh, data)
        // The placeholder goes last, after the base class has already notified a full data-set
        // change, so only this single insertion at size - 1 is notified.
        addTypedSingleItem(item = EmptyViewAdPlaceHolder)
        adapter.notifyItemInserted(itemsView.size - 1)
    }

    suspend fun loadAd() {
        // Nothing is loaded while adPage is null or fails isAdIdAvailable.
        adPage?.takeIf(String?::isAdIdAvailable)?.let { page ->
            flashBinder.insertAd(
                targetIndexProvider = {
                    // 插入到 EmptyViewAdPlaceHolder 之后
                    itemsView.indexOfFirst {
                        // With no placeholder present, indexOfFirst gives -1, so the ad is
                        // inserted at index 0.
                        it is EmptyViewAdPlaceHolder
                    }.plus(1)
                },
                page = page
            )
        }
    }

}
