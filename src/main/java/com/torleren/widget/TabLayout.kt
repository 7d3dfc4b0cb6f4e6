package com.torleren.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.google.android.material.tabs.TabLayout as MaterialTabLayout

/**
 * Material's tab bar whose tab views come from a child tab view creator: each tab shows the view
 * that the creator makes, bound again with the tab's place and state whenever the selection moves.
 */
class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : MaterialTabLayout(context, attrs, defStyleAttr) {

    /** A tab as the creator binds it: its place in the bar and whether it is the selected one. */
    class Tab(val position: Int, val isSelected: Boolean)

    private var childTabViewCreator: ViewInflaterInjector.ViewFactoryAdapter<TabLayout, Tab>? = null

    /** The visibility that the bar takes while it holds one tab or none; null leaves it alone. */
    private var visibilityWhenOnlyOneTab: Int? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: MaterialTabLayout.Tab) = bindTab(tab)
            override fun onTabUnselected(tab: MaterialTabLayout.Tab) = bindTab(tab)
            override fun onTabReselected(tab: MaterialTabLayout.Tab) = Unit
        })
    }

    @JvmName("setChildTabViewCreator") // Java callers (CourseVideoDetailActivity) see it unmangled
    internal fun setChildTabViewCreator(creator: ViewInflaterInjector.ViewFactoryAdapter<TabLayout, Tab>) {
        childTabViewCreator = creator
        for (position in 0 until tabCount) {
            getTabAt(position)?.let(::bindTab)
        }
    }

    fun setHideSelfWhenOnlyOneTab(visibility: Int) {
        visibilityWhenOnlyOneTab = visibility
        updateSelfVisibility()
    }

    override fun addTab(tab: MaterialTabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        bindTab(tab)
        updateSelfVisibility()
    }

    override fun removeAllTabs() {
        super.removeAllTabs()
        updateSelfVisibility()
    }

    private fun updateSelfVisibility() {
        val hidden = visibilityWhenOnlyOneTab ?: return
        visibility = if (tabCount > 1) VISIBLE else hidden
    }

    private fun bindTab(tab: MaterialTabLayout.Tab) {
        val creator = childTabViewCreator ?: return
        val view = tab.customView?.takeIf(creator::canReuse)
            ?: creator.createView(LayoutInflater.from(context), this).also { tab.customView = it }
        creator.bindView(view, Tab(tab.position, tab.isSelected))
    }
}
