/*
 * Base activity that shows a ViewPager with a tab bar, filled from the subclass's adapter, and can
 * drive a floating button per page. onCreate sets the layout, looks up the pager, tabs and
 * optional button, attaches the adapter, and hides the tabs when there are no pages. requestFab
 * reads mFab, so it must be called after onCreate and only when the layout holds the button.
 */
package com.torleren.base.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.binder.TabItemBinder
import com.torleren.component_base.R
import com.torleren.widget.TabLayout

/**页面切换活动*/
abstract class TabPagerActivity<Adapter : PagerAdapter> : BaseActivity() {

    /**VP*/
    lateinit var mContent: ViewPager

    /**标签栏*/
    lateinit var mTabLayout: TabLayout

    /**悬浮按钮*/
    lateinit var mFab: FloatingActionButton

    /**适配器*/
    lateinit var mAdapter: Adapter

    /**设置视图*/
    open fun setContentLayout() =
        setContentView(R.layout.activity_tab_pager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
        mContent = findViewById(R.id.vp_content)
        mTabLayout = findViewById(R.id.tabs)
        // The button is optional; if fab_add is missing from the layout, mFab stays uninitialized.
        findViewById<FloatingActionButton>(R.id.fab_add)?.also {
            mFab = it
        }

        mAdapter = createAdapter()
        mContent.adapter = mAdapter
        mTabLayout.setChildTabViewCreator(TabItemBinder(mContent))
        mTabLayout.setupWithViewPager(mContent, true)
        // A count of 0 hides the tab bar, and any count above 0 shows it. The count is read only
        // here, so later adapter changes leave the visibility as it was.
        val tabVisibility = if (mAdapter.count > 0) View.VISIBLE else View.GONE
        mTabLayout.visibility = tabVisibility
        VdsAgent.onSetViewVisibility(mTabLayout, tabVisibility)
    }

    /**
     * 绑定悬浮按钮
     * @param resId Int 资源id
     * @param showFab Function1<Int, Boolean> fab显示条件
     */
    fun requestFab(@DrawableRes resId: Int, showFab: (position: Int) -> Boolean) {
        // Combines two signals: scroll state for hiding during drags, and page selection for an
        // immediate decision on the new page.
        mContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // 等待 STATE_IDLE 后显示
                if (state == ViewPager.SCROLL_STATE_IDLE && showFab(mContent.currentItem)) {
                    mFab.show()
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Any drag hides the button until the pager settles again.
                    mFab.hide()
                }
            }

            // Fires on a page switch before scrolling stops, so the button reflects the new page
            // right away.
            override fun onPageSelected(position: Int) {
                // 切换页面立即显示
                if (showFab(position))
                    mFab.show()
                else
                    mFab.hide()
            }
        })
        mFab.setImageResource(resId)
        // Sets the initial state directly without animation; for example, if showFab(0) is false
        // on page 0, the button starts GONE.
        val fabVisibility = if (showFab(mContent.currentItem)) View.VISIBLE else View.GONE
        mFab.visibility = fabVisibility
        VdsAgent.onSetViewVisibility(mFab, fabVisibility)
    }

    /**创建适配器*/
    abstract fun createAdapter(): Adapter
}
