/*
 * Supplies the tab views of a TabLayout through ViewInflaterInjector. createView inflates the item
 * layout unattached, and bindView casts it to TextView, so that layout's root must be a TextView.
 * It then takes the title for the tab's position from the PagerAdapter and copies the tab's
 * selected state to the view.
 */
package com.torleren.ui.publisher.news.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.widget.TabLayout

class TabTitleBinder(
    private val pagerAdapter: PagerAdapter,
) : ViewInflaterInjector.ViewFactoryAdapter<TabLayout, TabLayout.Tab> {
    override fun bindView(view: View, bean: TabLayout.Tab) {
        val position = bean.position
        (view as TextView).apply {
            text = pagerAdapter.getPageTitle(position)
            isSelected = bean.isSelected
        }
    }

    override fun createView(inflater: LayoutInflater, parent: TabLayout): View {
        return inflater.inflate(R.layout.item_publisher_video_column_item, parent, false)
    }
}
