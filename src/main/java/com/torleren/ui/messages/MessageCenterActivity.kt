/*
 * Hosts a two-tab message center, comments first and notifications second, with unread counts
 * carried in the launching Intent. createIntent writes the counts, and the page factories and
 * onCreate read them back. onCreate uses them to show dot badges on the tabs and to choose the
 * starting tab. A page-change listener then hides a tab's badge when the user leaves that tab.
 */
package com.torleren.ui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.analytics.TrackedPage
import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.fragment.hasVisibleSupportFragment
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter

@Route(extras = 2, path = "/mine/messages")
class MessageCenterActivity : TabPagerActivity<FragmentInstancePagerAdapter>(), TrackedPage {

    /**
     * Each page factory reads its count from the intent when the fragment is created, defaulting
     * to 0.
     */
    override fun createAdapter() = FragmentInstancePagerAdapter(supportFragmentManager).apply {
        addPage(MsgCenterCommentFragment::class.java, getString(R.string.msgCenter_comment)) {
            MsgCenterCommentFragment.newInstance(intent.getIntExtra(COMMENT_COUNT_KEY, 0))
        }
        addPage(MsgCenterNotifyFragment::class.java, getString(R.string.msgCenter_notify)) {
            MsgCenterNotifyFragment.newInstance(intent.getIntExtra(NOTIFY_COUNT_KEY, 0))
        }
    }

    /**
     * The current tab's title serves as the tracked page id; it is null if the adapter gives no
     * title for that position.
     */
    override fun getPageId() = mAdapter.getPageTitle(mContent.currentItem)?.toString()

    override fun onBackPressed() {
        // When hasVisibleSupportFragment() returns true, the press is consumed here and the
        // activity stays open.
        if (hasVisibleSupportFragment()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val COMMENT_COUNT_KEY = "commentCount"
        private const val NOTIFY_COUNT_KEY = "notifyCount"

        /**
         * A null event puts 0 for both counts, so no badge is shown and onCreate does not change
         * the starting tab.
         */
        fun createIntent(context: Context, mainNotifyBadgeRefreshEvent: MainNotifyBadgeRefreshEvent?): Intent {
            // 进入消息中心
            val intent = Intent(context, MessageCenterActivity::class.java)
            // 传入消息数量，以便设置消息中心Badge状态
            intent.putExtra(COMMENT_COUNT_KEY, mainNotifyBadgeRefreshEvent?.comment ?: 0)
            intent.putExtra(NOTIFY_COUNT_KEY, mainNotifyBadgeRefreshEvent?.notice ?: 0)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val commentCount = intent.getIntExtra(COMMENT_COUNT_KEY, 0)
        val notifyCount = intent.getIntExtra(NOTIFY_COUNT_KEY, 0)

        // Indices are looked up by fragment class rather than hard-coded, so they follow the order
        // in which createAdapter added the pages.
        val commentIndex = mAdapter.indexOfPage(MsgCenterCommentFragment::class.java)
        val notifyIndex = mAdapter.indexOfPage(MsgCenterNotifyFragment::class.java)

        // A badge is used only if the tab's view is a BGABadgeAppCompatTextView; otherwise that
        // tab's count is ignored.
        val commentBadge = mTabLayout.getTabAt(commentIndex)?.customView as? BGABadgeAppCompatTextView
        if (commentBadge != null) {
            if (commentCount > 0) {
                commentBadge.showCirclePointBadge()
            }
        }
        val notifyBadge = mTabLayout.getTabAt(notifyIndex)?.customView as? BGABadgeAppCompatTextView
        if (notifyBadge != null) {
            if (notifyCount > 0) {
                notifyBadge.showCirclePointBadge()
            }
        }

        // 默认仅打开有消息的Tab
        if (commentCount == 0 && notifyCount > 0) {
            // E.g. counts 0 and 3 open the notify tab, while 2 and 3 keep the starting tab because
            // comments are unread too.
            mContent.currentItem = notifyIndex
        }

        // view page change listener
        if ((commentCount > 0 && commentBadge != null) || (notifyCount > 0 && notifyBadge != null)) {
            mContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Set after the tab switch above, so it holds the page that is being left when
                // onPageSelected next fires.
                var currentPage = mContent.currentItem

                // Hides the badge of the page being left, not the one entered: with unread
                // comments on the comment tab, swiping to notify hides the comment badge, while
                // notify's badge stays until the user leaves that tab.
                override fun onPageSelected(position: Int) {
                    if (currentPage == commentIndex && commentCount > 0) {
                        commentBadge?.hiddenBadge() // 离开评论页时隐藏角标
                    }
                    if (currentPage == notifyIndex && notifyCount > 0) {
                        notifyBadge?.hiddenBadge()
                    }
                    currentPage = position
                }
            })
        }

    }
}
