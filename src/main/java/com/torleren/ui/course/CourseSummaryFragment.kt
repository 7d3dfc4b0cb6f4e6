/*
 * Shows a course's H5 comment page in a web view, with swipe-to-refresh turned off. `newInstance`
 * stores the `Course` in the arguments and `onCreate` reads it back. `getPageUrl` builds the
 * address from the course `id` and `article_id`, and `jumpToComment` calls a script function in
 * the loaded page.
 */
package com.torleren.ui.course

import android.os.Bundle
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.bean.course.Course
import com.torleren.retrofitUtil.UrlConstants

/**
 * h5课程总结
 */
class CourseSummaryFragment : BaseWebViewFragment() {

    private var course: Course? = null

    /**
     * 课程评论页的H5链接
     */
    override fun getPageUrl(): String =
        UrlConstants.h5BaseUrl + "v3/m/course/${course!!.id}/comment?article_id=${course!!.article_id}"

    override fun initConfig(config: LazyLoadWebViewFragment.WebViewConfig): LazyLoadWebViewFragment.WebViewConfig {
        return config.setSwipeEnabled(false)
    }

    fun showRefreshAndReload() {
        showRefresh(true)
    }

    /**
     * 评论跳转
     */
    fun jumpToComment() {
        // Does nothing when no web view exists yet. Otherwise it runs the page's `toComment()`
        // script and reports the same load to `VdsAgent`.
        webView?.run {
            loadUrl("javascript:toComment()")
            VdsAgent.loadUrl(this, "javascript:toComment()")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `requireArguments` throws if the fragment was made without `newInstance`.
        course = requireArguments().getParcelable(COURSE_KEY)
    }

    override fun onPageEvent() {
    }

    companion object {

        private const val COURSE_KEY = "course"

        @JvmStatic
        fun newInstance(course: Course): CourseSummaryFragment {
            val fragment = CourseSummaryFragment()
            val bundle = Bundle()
            bundle.putParcelable(COURSE_KEY, course)
            fragment.arguments = bundle
            return fragment
        }

    }
}
