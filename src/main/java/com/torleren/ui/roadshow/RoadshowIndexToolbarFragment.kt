/*
 * Wraps RoadshowIndexFragment in the main toolbar screen, sets the roadshow title and applies
 * default list padding to the content container.
 */
package com.torleren.ui.roadshow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.R
import com.torleren.ui.main.BaseMainToolBarFragment
import com.torleren.ui.main.ListPaddingUtil

/**
 * # 巡展入口
 *
 * Toolbar 包裹 [RoadshowIndexFragment]
 */
class RoadshowIndexToolbarFragment : BaseMainToolBarFragment<RoadshowIndexFragment>() {

    override fun createFragment(): RoadshowIndexFragment {
        return RoadshowIndexFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the superclass setup, which supplies toolbar and fl_content.
        toolbar.title = getString(R.string.title_activity_roadshow_index)

        ListPaddingUtil.applyDefaultPadding(view.findViewById<ViewGroup>(R.id.fl_content))
    }
}
