package com.torleren.ui.roadshow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.V9SectionNavigator

/**
 * 巡展首页
 *
 * 自定义数据版
 */
class RoadshowIndexBinding(host: Fragment, recyclerView: RecyclerView) : V9SectionNavigator(host, recyclerView) {

    override fun setSections(list: List<V9MainSection>) {
        // clear runs ahead of the superclass bind on every call, including each refresh.
        clear()
        super.setSections(list)
    }

}
