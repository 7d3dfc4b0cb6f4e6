/*
 * Section adapter for the v9 main list that clears itself before each new section list and finds
 * the first grid section header.
 */
package com.torleren.ui.main.v9.main

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.SectionHeaderType
import com.torleren.v9binding.V9SectionNavigator

class V9SectionAdapter(host: Fragment, recyclerView: RecyclerView) : V9SectionNavigator(host, recyclerView) {

    override fun setSections(list: List<V9MainSection>) {
        clear()
        super.setSections(list)
    }

    /**
     * @return 返回首個[SectionHeaderType]的index，沒有則為-1。
     */
    fun indexOfGridSectionType(): Int {
        // Items with no layoutParamsView entry never match; binder classes [Banner,
        // SectionHeaderType] give 1.
        return this.itemsView.indexOfFirst { this.layoutParamsView[it]?.binderClazz == SectionHeaderType::class.java }
    }
}
