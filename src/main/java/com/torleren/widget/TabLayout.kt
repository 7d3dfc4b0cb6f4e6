package com.torleren.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torleren.view.asyncinflater.ViewInflaterInjector

/**
 * A scrolling tab bar whose one child is a horizontal strip holding, as its own children, the tab
 * views that the child tab view creator makes (callers read them back as getChildAt(0)'s children),
 * one a page of the pager it is set up with, bound again with the tab's place and state whenever
 * the selection moves.
 */
class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** A tab as the creator binds it: its place in the bar and whether it is the selected one. */
    inner class Tab(val position: Int) {
        val isSelected: Boolean get() = position == selectedPosition

        /** The view that the creator made for this tab. */
        val customView: View? get() = strip.getChildAt(position)

        fun select() {
            pager?.currentItem = position
            selectTab(position)
        }
    }

    private val strip = LinearLayout(context)

    private var childTabViewCreator: ViewInflaterInjector.ViewFactoryAdapter<TabLayout, Tab>? = null

    /** The visibility that the bar takes while it holds one tab or none; null leaves it alone. */
    private var visibilityWhenOnlyOneTab: Int? = null

    private var pager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null
    private var selectedPosition = 0

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = populateFromPager()
        override fun onInvalidated() = populateFromPager()
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    val tabCount: Int get() = strip.childCount

    fun getTabAt(position: Int): Tab? = if (position in 0 until tabCount) Tab(position) else null

    @JvmName("setChildTabViewCreator") // Java callers (CourseVideoDetailActivity) see it unmangled
    internal fun setChildTabViewCreator(creator: ViewInflaterInjector.ViewFactoryAdapter<TabLayout, Tab>) {
        childTabViewCreator = creator
        populateFromPager()
    }

    fun setHideSelfWhenOnlyOneTab(visibility: Int) {
        visibilityWhenOnlyOneTab = visibility
        updateSelfVisibility()
    }

    /** One tab a page of [viewPager]; with [autoRefresh] the tabs follow its adapter's changes. */
    fun setupWithViewPager(viewPager: ViewPager, autoRefresh: Boolean) {
        pager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        if (autoRefresh) {
            viewPager.addOnAdapterChangeListener { _, _, newAdapter -> observeAdapter(newAdapter) }
        }
        observeAdapter(viewPager.adapter, autoRefresh)
        selectTab(viewPager.currentItem)
    }

    private fun observeAdapter(adapter: PagerAdapter?, observe: Boolean = true) {
        pagerAdapter?.unregisterDataSetObserver(adapterObserver)
        pagerAdapter = adapter?.takeIf { observe }
        pagerAdapter?.registerDataSetObserver(adapterObserver)
        populateFromPager()
    }

    private fun populateFromPager() {
        val count = pager?.adapter?.count ?: 0
        if (childTabViewCreator != null) {
            while (strip.childCount > count) strip.removeViewAt(strip.childCount - 1)
            for (position in 0 until count) bindTab(position)
        }
        updateSelfVisibility()
    }

    private fun selectTab(position: Int) {
        selectedPosition = position
        for (tab in 0 until tabCount) bindTab(tab)
    }

    private fun updateSelfVisibility() {
        val hidden = visibilityWhenOnlyOneTab ?: return
        visibility = if (tabCount > 1) VISIBLE else hidden
    }

    private fun bindTab(position: Int) {
        val creator = childTabViewCreator ?: return
        val view = strip.getChildAt(position)?.takeIf(creator::canReuse)
            ?: creator.createView(LayoutInflater.from(context), this).also {
                if (position < strip.childCount) strip.removeViewAt(position)
                strip.addView(it, position, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f))
                it.setOnClickListener { _ -> getTabAt(position)?.select() }
            }
        creator.bindView(view, Tab(position))
    }
}
