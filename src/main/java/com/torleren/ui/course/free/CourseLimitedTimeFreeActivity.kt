/*
 * Hosts the limited-time free course screen. onCreate inflates the layout, builds a
 * CourseListBinder whose course clicks open the detail route, and starts a first load. loadCourse
 * fetches the data in a lifecycle-bound coroutine, hands a non-null result to the binder and stops
 * the refresh spinner. Pull-to-refresh reruns the same load, and an app bar offset listener
 * recolors the toolbar as it collapses and expands.
 */
package com.torleren.ui.course.free

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.ActionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.FixCollapsingToolbarLayout
import com.google.android.material.appbar.CollapsingToolbarTintListener
import com.google.android.material.appbar.syncRefreshEnabled
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseLimitedTimeFreeBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 限时免费课程列表
 */
@Route(path = "/course/limitedTimeFree")
class CourseLimitedTimeFreeActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityCourseLimitedTimeFreeBinding

    private lateinit var binding: CourseListBinder

    @Suppress("NOTHING_TO_INLINE") private inline fun applyRefreshInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }

    @Suppress("NOTHING_TO_INLINE") private inline fun applyListInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }

    /**
     * Sets the parent listener's collapsedColor to black and expandedColor to white once the
     * parent constructor has run.
     */
    class ToolbarOffsetListener(layout: FixCollapsingToolbarLayout, bar: ActionBar, navigationIconRes: Int) : CollapsingToolbarTintListener(layout, bar, navigationIconRes) {
        init {
            collapsedColor = Color.BLACK
            expandedColor = Color.WHITE
        }
    }

    private fun loadCourse() {
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            val course = ServiceLocator.mainApi.getCourseGratis().awaitLocalResult()
            // A null result leaves the header and list as they were, but the spinner below is
            // still switched off.
            course?.let {
                binding.bindCourse(it)
            }
            viewBinding.refresher.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setActivityContentAndBind(R.layout.activity_course_limited_time_free, ActivityCourseLimitedTimeFreeBinding::bind)
        // Both listeners return the insets unchanged. Because a set listener takes the place of
        // the view's own onApplyWindowInsets, neither view applies the insets itself.
        viewBinding.refresher.setOnApplyWindowInsetsListener { v, insets -> applyRefreshInsets(v, insets) }
        viewBinding.vRoot.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets -> applyListInsets(v, insets) }
        viewBinding.header.root.fitsSystemWindows = true

        // This must be assigned before loadCourse first runs, because the lateinit binding is read
        // when the result arrives.
        binding = object : CourseListBinder(this, viewBinding) {
            override fun onCourseClick(course: Course) {
                ARouter.getInstance().build("/courseDetail/gateway")
                        .withParcelable("detail", course)
                        .navigation()
            }
        }

        viewBinding.refresher.setOnRefreshListener {
            loadCourse()
        }
        // The first load is started directly rather than through the refresh listener, so the
        // spinner is turned on here by hand.
        viewBinding.refresher.isRefreshing = true
        loadCourse()
        // supportActionBar!! throws if no support action bar has been set up by this point.
        viewBinding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(viewBinding.collapsingToolbar, supportActionBar!!, BaseActivity.NAVIGATION_ICON_RES))
        // 绑定AppBar和刷新控件
        viewBinding.appBar.syncRefreshEnabled(viewBinding.refresher)
    }

}
