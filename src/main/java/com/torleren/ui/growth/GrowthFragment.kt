/*
 * Shows the user's growth page as a lazily loaded, swipe-refreshable fragment. It inflates
 * FragmentGrowthBinding, wraps it in a GrowthSection once the view exists, and fills that section
 * from GrowthRecordRepository on each data request. The anonymous GrowthSection subclass supplies
 * the navigation targets: the course list activity, course index, thumbs-live page, course detail,
 * video detail and course player. If actions is still null when data arrives, the data is dropped
 * and only the refresh completes.
 */
package com.torleren.ui.growth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.BaseLazyLoadFragment
import com.sydara.contentlistfragment.widget.SwipeRefreshLayout
import com.torleren.bean.course.Course
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentGrowthBinding
import com.torleren.module.GrowthRecordRepository
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrowthFragment : BaseLazyLoadFragment<BaseLazyLoadFragment.LazyConfig<*>>() {

    /**
     * Assigned in onCreateView and read by onViewCreated when it builds the GrowthSection.
     */
    private lateinit var viewBinding: FragmentGrowthBinding

    private var actions: GrowthSection? = null

    override fun initConfig(config: BaseLazyLoadFragment.LazyConfig<*>): BaseLazyLoadFragment.LazyConfig<*> =
        config.setLoadMoreLayout(0).setSwipeEnabled(true)

    override fun requestData(refresh: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Loads the history on IO using the fragment's context; a null result skips binding,
            // but the refresh still completes.
            withContext(Dispatchers.IO) { GrowthRecordRepository.loadGrowthHistory(requireContext()) }
                ?.let {
                    actions?.bindHistory(it)
                }
            onRefreshComplete()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentGrowthBinding.inflate(inflater, container, false).also {
        viewBinding = it
    }.root

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // 禁用滑动干预
        view.findViewById<SwipeRefreshLayout>(R.id.baseList_swipe)?.disableRefreshWhenInterceptTouchEvent = true
        // 绑定事件
        actions = object : GrowthSection(this@GrowthFragment, viewBinding) {
            override fun openCourseList(courses: List<Course>) {
                // The course list travels as an Intent extra built by createIntent.
                startActivity(GrowthCourseListActivity.createIntent(requireContext(), courses))
            }

            override fun openCourseIndex() {
                ARouter.getInstance().build("/courseV9/index").navigation()
            }

            override fun openThumbsLive() {
                ARouter.getInstance()
                    .build("/view/fragment")
                    .withString("url", "/main/thumbsLiveFragment")
                    .withString("title", getString(R.string.mainTab_thumbsLive))
                    .navigation()
            }

            override fun openCourseDetail(course: Course) {
                ARouter.getInstance().build("/courseDetail/gateway")
                    .withParcelable("detail", course)
                    .navigation()
            }

            override fun openVideoDetail(info: VideoDetailInfo) {
                ARouter.getInstance()
                    .build("/video/gateway")
                    .withParcelable("detail", info)
                    .navigation()
            }

            // Uses the same gateway as openCourseDetail and adds the play value as withPlay.
            override fun openCoursePlayer(course: Course, play: Int) {
                ARouter.getInstance()
                    .build("/courseDetail/gateway")
                    .withParcelable("detail", course)
                    .withInt("withPlay", play)
                    .navigation()
            }
        }
    }

}
