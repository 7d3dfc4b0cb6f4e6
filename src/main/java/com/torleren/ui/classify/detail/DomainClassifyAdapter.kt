/*
 * Turns one domain-classification response into list content for the inherited section navigator.
 * When the header carries a subcategory, it becomes a menu row spanning the full grid, and the
 * response's sections follow it.
 */
package com.torleren.ui.classify.detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.classify.V9DomainClassify
import com.torleren.bean.main.V9MainSection
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding
import com.torleren.v9binding.V9DomainMenusBinder
import com.torleren.v9binding.V9SectionNavigator

/**
 * 领域探索详情的适配器
 */
class DomainClassifyAdapter(host: Fragment, recyclerView: RecyclerView) :
    V9SectionNavigator(host, recyclerView) {

    /**
     * clear() runs first, then the menu row goes in at index 0, and only then are the sections
     * set.
     */
    fun bindClassify(classify: V9DomainClassify) {
        clear()
        classify.header
            ?.subcategory
            ?.let { sc ->
                val section = V9MainSection(data = sc)
                addTypedSingleItem(0, section, TypedGridSpanRecyclerViewBinding.TypedLayoutParams<V9MainSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyMargin, V9DomainMenusBinder::class.java))
            }
        super.setSections(classify.section)
    }

}
