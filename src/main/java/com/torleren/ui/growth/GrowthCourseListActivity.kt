/*
 * Hosts the full growth course list in a GrowthCourseListFragment; callers build its launch Intent
 * through createIntent, which stores the given courses under the "contents" extra.
 */
package com.torleren.ui.growth

import android.content.Context
import android.content.Intent
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.course.Course
import com.torleren.util.kotlin.toArrayList

class GrowthCourseListActivity : BaseFragmentContentActivity<GrowthCourseListFragment>() {

    companion object {
        /**
         * 创建启动Intent.
         * @param context 上下文
         * @param courses 课程列表
         */
        fun createIntent(context: Context, courses: List<Course>): Intent =
            Intent(context, GrowthCourseListActivity::class.java)
                .also {
                    // The courses are converted with toArrayList before being stored as the extra.
                    it.putExtra("contents", courses.toArrayList())
                }

    }

    override fun createFragment(): GrowthCourseListFragment = GrowthCourseListFragment()

}
