/*
 * Fills the limited-time free screen's header and course list. The init block writes today's date
 * into the header and aligns the collapsing toolbar's expanded title with the header title view.
 * It also attaches a MultiTypeAdapter, wrapped with an empty-state view, to the RecyclerView.
 * bindCourse later sets the hint and background and replaces the list, and course taps reach the
 * abstract onCourseClick.
 */
package com.torleren.ui.course.free

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.WrapperAdapters
import com.torleren.bean.course.Course
import com.torleren.bean.course.LimitedTimeFreeCourse
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseLimitedTimeFreeBinding
import com.torleren.view.ScreenInsets
import com.torleren.viewModel.setImageUrl
import com.torleren.widget.ListStateView
import java.util.Calendar

/**
 * 课程列表上的binder粘合剂
 */
abstract class CourseListBinder(private val host: Activity, private val binding: ActivityCourseLimitedTimeFreeBinding) {

    /**
     * This is the backing list given to the adapter. replaceCourses edits it in place and then
     * notifies the adapter of a full change.
     */
    private val courses = mutableListOf<Course>()

    private val adapter = MultiTypeAdapter(courses)

    private fun replaceCourses(list: List<Course>){
        courses.clear()
        courses.addAll(list)
        adapter.notifyDataSetChanged()
    }

    abstract fun onCourseClick(course: Course)

    fun bindCourse(course: LimitedTimeFreeCourse){
        binding.header.tvHint.text = host.getString(R.string.courseLimitedTimeFree_hint,course.courseNum,course.totalAmounts)
        binding.header.ivBackground.setImageUrl(course.backgroundPic, R.drawable.video_detail_recommend)
        replaceCourses(course.list)
    }

    /**
     * The init block runs after courses and adapter are initialized because it comes after their
     * declarations.
     */
    init {
        val instance = Calendar.getInstance()
        binding.header.tvDay.text = instance[Calendar.DAY_OF_MONTH].toString()
        // Calendar.MONTH counts from zero, so on 5 March tvDay reads "5" and tvMonth reads "/03".
        binding.header.tvMonth.text = String.format("/%1\$02d", instance[Calendar.MONTH] + 1)
        binding.header.tvTitle.apply {
            // The title view's position is only valid after layout. If no layout has happened yet
            // or one is pending, the margin is set on the next layout pass, and the listener
            // removes itself so it runs once. The status bar height is subtracted from top, so a
            // top of 120 px with a 72 px status bar gives a 48 px margin.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.collapsingToolbar.setExpandedTitleMargin(v.left, v.top - ScreenInsets.getStatusBarHeight(host), 0, 0)
                    }
                })
            } else {
                binding.collapsingToolbar.setExpandedTitleMargin(left, top - ScreenInsets.getStatusBarHeight(host), 0, 0)
            }
        }
        binding.content.apply{
            layoutManager = LinearLayoutManager(host)
            // The qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            this@CourseListBinder.adapter.register(Course::class.java, object : CourseItemBinder() {
                override fun onCourseClick(course: Course) {
                    this@CourseListBinder.onCourseClick(course)
                }
            })
            val wrappedAdapter = WrapperAdapters.wrap(this@CourseListBinder.adapter)
            // The view is inflated against the RecyclerView to get its layout params but is not
            // attached to it.
            val noneCourseView = host.layoutInflater.inflate(
                R.layout.list_state_view,
                this,
                false
            ) as ListStateView
            noneCourseView.setEmptyState(R.mipmap.state_blank, R.string.empty_noneCourse)
            wrappedAdapter.setEmptyView(view = noneCourseView)
            this.adapter = wrappedAdapter

        }
    }

}
