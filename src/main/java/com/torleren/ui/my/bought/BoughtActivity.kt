/*
 * Shows the user's purchased content in a tabbed pager with a course page and then a video page,
 * opening on the page named by the pageIndex extra. The floating button opens a bind-course dialog
 * whose callback refreshes the course page. The button is also handed to the course fragment when
 * that fragment attaches. After creation a banner ad is loaded, and once it renders, the pager and
 * the button are lifted by the height of the ad container.
 */
package com.torleren.ui.my.bought

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.BindCourseDialog
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

@Route(path = "/mine/bought", extras = 2)
class BoughtActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {

    /**
     * The order of pages fixes their indices: courses are position 0, which the dialog callback's
     * lookup depends on, and videos are position 1.
     */
    public override fun createAdapter(): FragmentInstancePagerAdapter {
        val adapter = FragmentInstancePagerAdapter(supportFragmentManager)
        adapter.addPage(BoughtCourseFragment::class.java, getString(R.string.myCollection_course)) { BoughtCourseFragment() }
        adapter.addPage(BoughtVideoFragment::class.java, getString(R.string.myCollection_video)) { BoughtVideoFragment() }
        return adapter
    }

    /**
     * This runs for every fragment the manager attaches, including ones recreated from saved
     * state, so a restored course fragment still gets the button.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is BoughtCourseFragment) {
            fragment.fab = mFab
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestFab(R.mipmap.ic_buy_ticket_plus) { it == 0 }

        mFab.setOnClickListener { showBindCourseDialog() }
        // A missing extra falls back to 0, the course page; a value of 1 opens the video page.
        val pageIndex = intent.getIntExtra("pageIndex", 0)
        mContent.currentItem = pageIndex

        //加载Banner广告
        CoroutineScopes.lifecycleScope(this).launch {
            val loader = PangleAdLoader
            // A null ad ends the coroutine, so no banner is added and the layout is left as it is.
            val viewAd = loader.requestAdByType(this@BoughtActivity, 7, loader.bannerRequest) ?: return@launch
            viewAd.setDislikeListener(this@BoughtActivity)

            //等待渲染完成
            viewAd.awaitRenderSuccess()
            val modelPlayLayout = findViewById<FrameLayout>(R.id.fl_ad)
            //监听布局变化,并处理
            modelPlayLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val adHeight = bottom - top
                LogDispatcher.info(TAG, "onCreate: ad height: " + adHeight)
                val pager = mContent
                // The container's height becomes both the pager's bottom padding and the button's
                // bottom margin, so neither is hidden by the banner; for example, top 1800 and
                // bottom 1950 give 150 for both.
                pager.setPadding(pager.paddingLeft, pager.paddingTop, pager.paddingRight, adHeight)
                val floatingButton = mFab
                val layoutParams = floatingButton.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, adHeight)
                floatingButton.layoutParams = layoutParams
            }
            // The listener is registered before the ad is added, so the layout change caused by
            // adding it is caught.
            viewAd.addToParent(modelPlayLayout)
            val adView = viewAd.adView
            if (adView != null) {
                // The cast expects FrameLayout parameters on the added view; bottom gravity pins
                // the banner to the container's lower edge.
                val layoutParams = adView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.BOTTOM
                adView.layoutParams = layoutParams
            }
        }
    }

    private fun showBindCourseDialog() {
        val dialog = BindCourseDialog()
        // Takes the pager fragment at position 0, the course page, and asks it to refresh; a null
        // lookup result skips this.
        dialog.callback = {
            val fragment = FragmentPagerUtil.findFragment(mContent, supportFragmentManager, 0)
            if (fragment != null) {
                (fragment as BoughtCourseFragment).showRefresh(true)
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    companion object {
        private const val TAG = "KW_BoughtActivity"
    }
}
