/*
 * Ties a CommonTabLayout to a ViewPager. setupWithViewPager builds one title-only tab per page;
 * tab selections then set the pager page, and page selections set the current tab. When asked, it
 * also watches the adapter's data set and the pager's adapter swaps, and rebuilds the tabs on
 * either. observerRegistered records whether that watching must be undone when switching to
 * another pager.
 */
package com.torleren.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.torleren.util.kotlin.toArrayList
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class ViewPagerFlycoTabLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CommonTabLayout(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private var viewPager: ViewPager? = null

    private var observerRegistered = false

    private class TabSelectListener(
        private val pager: ViewPager
    ) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // The resulting page change fires page, which sets currentTab to the same position.
            pager.setCurrentItem(position)
        }

        override fun onTabReselect(position: Int) {

        }
    }

    class TabEntity(
        var title: String,
        var selectedIcon: Int,
        var unSelectedIcon: Int
    ) : CustomTabEntity {
        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabUnselectedIcon(): Int {
            return unSelectedIcon
        }
    }

    fun setupWithViewPager(pager: ViewPager, setupObserver: Boolean) {
        // Passing the same pager again does nothing, so listeners are never added twice.
        if (viewPager == pager) {
            return
        }

        // Detaches from the previous pager; its adapter observer is removed only if it was
        // registered here.
        viewPager?.let { oldPager ->
            oldPager.removeOnPageChangeListener(page)
            oldPager.removeOnAdapterChangeListener(adapterChange)
            if (observerRegistered) {
                oldPager.adapter?.unregisterDataSetObserver(dataSetObserver)
            }
        }
        pager.run {
            viewPager = this
            observerRegistered = setupObserver
            val adapter =
                adapter ?: throw IllegalArgumentException("target ViewPager Adapter is null")
            populateTabs(this, adapter)
            // populateTabs skips an empty adapter, so a tab is selected only when pages exist.
            if (adapter.count > 0) {
                currentTab = currentItem
            }
            setOnTabSelectListener(TabSelectListener(this))
            addOnPageChangeListener(page)

            if (setupObserver) {
                addOnAdapterChangeListener(adapterChange)
                adapter.registerDataSetObserver(dataSetObserver)
            }
        }
    }

    private fun populateTabs(pager: ViewPager, adapter: PagerAdapter) {
        // With no pages, the tabs already shown are left as they are rather than cleared.
        if (adapter.count == 0) {
            return
        }
        val list = ArrayList<TabEntity>()
        repeat(adapter.count) {
            val title = adapter.getPageTitle(it)
            // Icon resources are left as 0; only the title comes from the adapter.
            list += TabEntity(
                title.toString(),
                selectedIcon = 0,
                unSelectedIcon = 0
            )
        }

        setTabData(list.toArrayList())
        // Keeps the selected tab matched to the pager's page after the rebuild.
        currentTab = pager.currentItem
    }

    //监听 页面改变
    private val page = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentTab = position
        }
    }

    //监听 数据源改变
    private val dataSetObserver = object : DataSetObserver() {
        // Rebuilds from whichever adapter the pager holds now, since adapterChange may have
        // swapped it.
        override fun onChanged() {
            viewPager?.let { v ->
                v.adapter?.let {
                    populateTabs(v, it)
                }
            }
        }
    }

    //监听 源适配器改变
    private val adapterChange =
        ViewPager.OnAdapterChangeListener { viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter? ->
            if (oldAdapter == newAdapter) return@OnAdapterChangeListener

            // 注销旧适配器观察者
            oldAdapter?.unregisterDataSetObserver(dataSetObserver)

            // When the new adapter is null, the old tabs stay shown. A non-null adapter is
            // observed, and its tabs are built at once.
            if (newAdapter != null) {
                //注册适配器观察者
                newAdapter.registerDataSetObserver(dataSetObserver)
                populateTabs(viewPager, newAdapter)
            }
        }

}
