/*
 * Shows the super-master course fragment with a wrapping tag row. Picking a tag passes that
 * category's id to the fragment as its page index and refreshes it.
 */
package com.torleren.ui.course.list

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayout
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.course.CourseCategory
import com.torleren.component_list.R

/**
 * 类型：超级大师列表，流转布局TAB
 */
@Route(path = "/course/superMaster")
class CourseSuperMasterActivity : BaseFragmentContentActivity<CourseSuperMasterItemFragment>() {
    private lateinit var categorySelector: CourseFlexTabController

    override fun setContentLayout() {
        // This uses a plain layout with no view binding, so onCreate finds the tag container by
        // id.
        setContentView(R.layout.activity_course_super_master)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categorySelector = object : CourseFlexTabController(
            this, findViewById<FlexboxLayout>(R.id.rg_alone)
        ) {
            override fun onTagSelected(category: CourseCategory) {
                fragment.also {
                    it.setPageIndex(category.id)
                    it.showRefresh(true)
                }
            }
        }
        // Tags load once the controller exists, so selections can reach the fragment.
        categorySelector.loadTags()
    }

    override fun createFragment(): CourseSuperMasterItemFragment {
        return CourseSuperMasterItemFragment()
    }
}
