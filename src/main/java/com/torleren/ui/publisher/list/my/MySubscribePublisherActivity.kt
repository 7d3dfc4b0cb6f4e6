/*
 * Hosts two tabs of PublisherListFragment, one for each subscription state, and picks the starting
 * tab from a boolean intent extra. createAdapter builds the pages in a fixed order, and onCreate
 * relies on that order when it sets the current item.
 */
package com.torleren.ui.publisher.list.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 显示未订阅与已订阅的发布者
 *
 */
@Route(path = "/mine/subscribe")
class MySubscribePublisherActivity : TabPagerActivity<PagerAdapter>() {
    companion object {
        private const val EXTRA_IS_SUB = "is_sub"

        /**
         * Builds the intent that onCreate reads. With isSub set to true, the subscribed tab opens.
         */
        fun newIntent(context: Context, isSub: Boolean): Intent {
            val intent = Intent(context, MySubscribePublisherActivity::class.java)
            intent.putExtra(EXTRA_IS_SUB, isSub)
            return intent
        }
    }

    override fun createAdapter(): PagerAdapter {
        val adapter = FragmentInstancePagerAdapter(supportFragmentManager)
        adapter.addPage(
            PublisherListFragment::class.java,
            getString(R.string.publisherSubscribe_unsubscribe)
        ) {
            // Tab index 0 loads list type 1, the unsubscribed publishers.
            PublisherListFragment.newInstance(1)
        }
        adapter.addPage(
                PublisherListFragment::class.java,
                getString(R.string.publisherSubscribe_subscribed)
        ) {
            // Tab index 1 loads list type 2. Swapping the two addPage calls would make isSub open
            // the wrong tab.
            PublisherListFragment.newInstance(2)
        }
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as false, so the first tab is shown.
        if (intent.getBooleanExtra(EXTRA_IS_SUB, false)) {
            mContent.currentItem = 1
        } else {
            mContent.currentItem = 0
        }
    }
}
