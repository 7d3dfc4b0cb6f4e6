/*
 * Hosts a single CourseBundleListFragment as its content, created through the base activity's
 * createFragment hook.
 */
package com.torleren.ui.course.bundle

import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 课程包列表页
 */
class CourseBundleListActivity :
        BaseFragmentContentActivity<CourseBundleListFragment>() {

    override fun createFragment(): CourseBundleListFragment {
        return CourseBundleListFragment()
    }

}
