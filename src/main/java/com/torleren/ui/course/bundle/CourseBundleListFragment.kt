/*
 * Lists course bundles page by page. The base list fragment calls requestPage and gets results
 * through the success and error consumers. newAdapter builds the MultiType adapter for the rows,
 * and diffCallback compares the old and new lists because initConfig turns diffing on. Tapping a
 * row opens CourseBundleActivity for that bundle and records an analytics event with its id.
 */
package com.torleren.ui.course.bundle

import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StatisticsHelper
import app.lifecycle.bindUntilEvent
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment.ListConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.CourseBundle
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.diffCallback.IdDiffCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleSource
import com.sydara.contentlistfragment.library.PageResult

/**
 * 课程包列表页面
 */
class CourseBundleListFragment :
        BaseContentListOldApiFragment<CourseBundle>() {

    @SuppressLint("CheckResult")
    override fun requestPage(
            refresh: Int?,
            offset: Int?,
            page: Int,
            takeUntil: SingleSource<Boolean>,
            success: Consumer<PageResult<List<CourseBundle>>>,
            error: Consumer<Throwable>
    ) {
        // Only page reaches the API; refresh and offset are not used. The request ends early once
        // takeUntil emits, and results arrive on the main thread.
        ServiceLocator.courseBundleApi
                .getLessonList(page)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(takeUntil)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
    }

    override fun initConfig(config: ListConfig): ListConfig {
        // getLessonList is not given this size, so how long each returned page is depends on the
        // server, not on this value.
        return config.setPageSize(10)
                .setUseDiff(true)
                .setLoadMoreEnabled(false)
                .setUseInsertNotify(false)
    }

    override fun newAdapter(initList: List<CourseBundle>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(initList).apply {
            register(CourseBundle::class.java, object : CourseBundleItemBinder() {
                override fun onCourseBundleClick(bundle: CourseBundle) {
                    // The tapped row's bundle is sent as the extra; the detail screen then reloads
                    // it by its id.
                    startActivity(CourseBundleActivity.IntentFactory.createIntent(requireContext(), bundle))

                    StatisticsHelper.trackEventMap("newknow_classlist", mapOf("id" to bundle.id.toString()))
                }
            })
        }
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun diffCallback(oldList: List<CourseBundle>, newList: List<CourseBundle>): DiffUtil.Callback {
        // Rows are matched by IdDiffCallback; this is used because setUseDiff(true) is set in
        // initConfig.
        return IdDiffCallback(oldList, newList)
    }

}
