/*
 * Routes both course and lesson clicks to the course detail gateway with the course as "detail";
 * lesson clicks also forward withPlay.
 */
package com.torleren.ui.growth

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.course.Course

/**
 * 实现课程点击个性化处理。
 *
 */
internal class CourseActionListener : GrowthCourseBinder() {


    /**
     * The trailing let { } makes the expression evaluate to Unit.
     */
    override fun onLessonClick(course: Course, withPlay: Int) = ARouter.getInstance()
        .build("/courseDetail/gateway")
        .withParcelable("detail", course)
        .withInt("withPlay", withPlay)
        .navigation().let { }

    override fun onItemClick(course: Course) = ARouter.getInstance()
        .build("/courseDetail/gateway")
        .withParcelable("detail", course)
        .navigation().let { }

}
