/*
 * Shows a swipe-refreshable list of courses fetched from GrowthRecordRepository; each row is bound
 * by CourseActionListener, so taps open the course detail gateway.
 */
package com.torleren.ui.growth

import androidx.recyclerview.widget.LinearLayoutManager
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.course.Course
import com.torleren.module.GrowthRecordRepository
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrowthCourseListFragment : ContentListNewApiFragment() {
    override fun requestData(refresh: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The fetch runs on the IO dispatcher and resumes on Main; a null result leaves the
            // list untouched.
            withContext(Dispatchers.IO) { GrowthRecordRepository.fetchHistory() }
                ?.let { history ->
                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView.adapter = MultiTypeAdapter(history.course).apply {
                        register(Course::class.java, CourseActionListener())
                    }
                }
            // This runs whether or not data arrived, so the refresh indicator also stops on a null
            // result.
            onRefreshComplete()
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig =
        config.setSwipeEnabled(true).withEmptyContentClickBack(false)

}
