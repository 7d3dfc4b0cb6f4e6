/*
 * Hosts the particular-course list fragment under a category tab bar. The starting category comes
 * from the "id" intent parameter and falls back to 0 when it is absent. That category is copied
 * into the fragment when it attaches. Each later tab selection overwrites the fragment's
 * categoryId and asks it to refresh. The search menu action routes to the search screen.
 */
package com.torleren.ui.course.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.course.CourseCategory
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseParticularBinding
import com.torleren.util.kotlin.getIntParam
import com.torleren.util.kotlin.setActivityContentAndBind

/**
 * 类型：特色课程列表，支持小分类TAB
 */
@Route(path = "/course/particular")
class CourseParticularActivity : BaseFragmentContentActivity<ParticularCourseListFragment>() {
    private var categoryId = 0
    private lateinit var viewBinding: ActivityCourseParticularBinding
    private lateinit var categorySelector: CourseTabController

    /**
     * onCreate reads viewBinding.tabGroup right after super.onCreate, so this binding must be set
     * by then.
     */
    override fun setContentLayout() {
        viewBinding = setActivityContentAndBind(R.layout.activity_course_particular, ActivityCourseParticularBinding::bind)
    }

    /**
     * Only the list fragment receives the category, and it gets whatever categoryId holds at
     * attach time.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is ParticularCourseListFragment) {
            fragment.categoryId = categoryId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = intent.getIntParam("id") ?: 0
        // The controller gets the initial category, presumably to mark its tab; every selection
        // after that retargets the fragment and refreshes it.
        categorySelector = object : CourseTabController(this, viewBinding.tabGroup, categoryId) {
            override fun onCategorySelected(category: CourseCategory) {
                fragment.also {
                    it.categoryId = category.id
                    it.showRefresh(true)
                }
            }
        }
        // Categories are loaded only after the controller exists, because selection callbacks go
        // through it.
        categorySelector.loadCategories()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item is consumed (true) after navigating; all other items fall through to the
        // default handling.
        return if (item.itemId == R.id.action_search) ARouter.getInstance().build("/search/search").navigation().let { true } else super.onOptionsItemSelected(
            item
        )
    }

    override fun createFragment(): ParticularCourseListFragment {
        return ParticularCourseListFragment()
    }

}
