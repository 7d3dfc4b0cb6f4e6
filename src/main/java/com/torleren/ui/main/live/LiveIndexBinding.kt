/*
 * Makes the section navigator clear its content before each new section list and find the first
 * item laid out by V9LiveIndexMenusBinder.
 */
package com.torleren.ui.main.live

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.V9LiveIndexMenusBinder
import com.torleren.v9binding.V9SectionNavigator

class LiveIndexBinding(host: Fragment, recyclerView: RecyclerView) : V9SectionNavigator(host, recyclerView) {

    override fun setSections(sections: List<V9MainSection>) {
        // clear runs before every submit, so each refresh goes through it first.
        clear()
        super.setSections(sections)
    }

    fun findFirstBannerIndex(): Int {
        // Returns the position in itemsView, or -1 when no entry matches; a missing layout entry
        // counts as no match.
        return itemsView.map { layoutParamsView[it] }.indexOfFirst {
            it?.binderClazz == V9LiveIndexMenusBinder::class.java
        }
    }

}
