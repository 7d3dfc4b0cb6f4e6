/*
 * Pages through the course sections of one category. requestData fetches a page in a coroutine on
 * the main dispatcher and appends it to a shared list that the adapter reads directly. The adapter
 * is created lazily on the first non-null result and wrapped to show a load-more footer. Tapping a
 * section opens its detail page.
 */
package com.torleren.ui.course.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.WrapperAdapters
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseSectionList
import com.torleren.binder.CourseKnowledgeBinder
import com.torleren.component_list.R
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParticularCourseListFragment : ContentListNewApiFragment() {

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setSwipeEnabled(true).withEmptyContentClickBack(false).withOffset(5)
    }

    /**
     * 当前数据页索引
     */
    private var page = 1

    /**
     * 特色分类ID
     */
    var categoryId: Int = 0

    /**
     * This list is handed to the adapter by reference, so adding or clearing items here followed
     * by notifyDataSetChanged updates the view.
     */
    private val sections: MutableList<CourseSection> = ArrayList()

    override fun requestData(isRefresh: Boolean) {
        CoroutineScopes.lifecycleScope(this).launch(Dispatchers.Main) {
            // A refresh restarts at page 1. For example, after pages 1 to 3, page is 4; a refresh
            // then fetches page 1 and leaves page at 2.
            if (isRefresh) page = 1
            val sectionList: CourseSectionList? =
                ServiceLocator.getApi().getCourseList(categoryId, page).awaitLocalResult()
            // A null response or a null list leaves the current items untouched and creates no
            // adapter.
            sectionList?.list?.let {
                setupRecyclerView()
                if (isRefresh) sections.clear()
                sections.addAll(it)
                recyclerView.adapter?.notifyDataSetChanged()
            }
            // 如果这次返回的数据为空，则必定没有加载更多了
            setLoadMoreEnabled(!(sectionList?.list.isNullOrEmpty()))
            // The page count advances after every completed request, including ones that returned
            // nothing.
            page++
            onRefreshComplete()
        }
    }

    /**
     * The flag is mirrored onto the wrapper so its footer follows it; before an adapter exists,
     * the safe cast makes this part do nothing.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        super.setLoadMoreEnabled(enabled)
        (recyclerView.adapter as? WrapperAdapter)?.setLoadMoreEnabled(enabled)
    }

    private fun setupRecyclerView() {
        // This runs only on the first successful load, because later calls find an adapter already
        // set.
        recyclerView.adapter ?: run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = createAdapter(sections)
        }
    }

    private fun createAdapter(items: List<CourseSection>): RecyclerView.Adapter<*> {
        // items is the same list as sections, so the adapter never holds its own copy.
        return WrapperAdapters.wrap(MultiTypeAdapter(items).apply {
            register(CourseSection::class.java, object : CourseKnowledgeBinder() {
                override fun onItemClick(item: CourseSection) {
                    ARouter.getInstance().build("/courseDetail/gateway").withInt("id", item.id).navigation()
                }
            })
        }).also {
            it.setLoadMoreLayout(R.layout.item_loading_more)
        }
    }
}
