/*
 * Hosts a two-page ViewPager for a live speech: page 0 is the detail and page 1 the video feed,
 * switched by swiping, by the radio indicator or by notifyPosition. Subclasses supply the view
 * model and pager adapter; onCreate asks the view model to load, then enables swiping and the
 * second tab only if the loaded speech info has videos. A badge on the second tab is hidden once
 * its page is opened, and this is recorded per speech id through PlayStoreChecker. Back on page 1
 * returns to page 0 instead of leaving.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.nextValue
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityLiveSpeechBinding
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.util.PlayStoreChecker
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.adjustTopMargin

import kotlinx.coroutines.launch

import com.app.hubert.guide.NewbieGuide

import com.app.hubert.guide.model.GuidePage

/**
 * 直播语音Activity
 */
abstract class BaseLiveSpeechActivity : StatisticsActivity(), PositionCallback {
    companion object {
        private fun onBackClick(activity: BaseLiveSpeechActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Maps the indicator's radio ids to pages 0 and 1; any other id is ignored.
         */
        private fun onTabChecked(activity: BaseLiveSpeechActivity, group: RadioGroup, id: Int) {
            if (id == R.id.rb_detail) {
                activity.viewBinding.vpContent.setCurrentItem(0)

            } else if (id == R.id.rb_tiktok) {
                activity.viewBinding.vpContent.setCurrentItem(1)

            }

        }

    }

    /**
     * viewBinding
     */
    lateinit var viewBinding: ActivityLiveSpeechBinding

    /**
     * 语音viewModel
     */
    abstract val viewModel: LiveSpeechViewModel

    /**
     * 语音 fragment pager adapter
     */
    abstract val pagerAdapter: PagerAdapter

    /**
     * Shows a one-page guide overlay built from the given layout, with msg passed as the guide's
     * label.
     */
    private fun showGuideTip(@LayoutRes resId: Int, msg: String) {
        NewbieGuide.with(this)
            .setLabel(msg)//引导层的key
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(resId)
            ).show()
    }

    /**
     * Assigned first in onCreate; records for each speech id whether the badge page has been
     * viewed.
     */
    private lateinit var mBrowseRecordUtil: PlayStoreChecker

    /**
     * If page 1 is an ExtendedPositionCallback, the jump waits until the pager scroll goes idle, and the listener
     * removes itself so it runs only once. Otherwise only the page changes.
     */
    override fun notifyPosition(position: Int) {
        // Looks up the fragment the pager currently holds at page 1.
        val fragment = FragmentPagerUtil.findFragment(viewBinding.vpContent, supportFragmentManager, 1)
        if (fragment is ExtendedPositionCallback) {
            // Auto-play is held before the page switch below starts scrolling.
            fragment.holdAutoPlay()
            // 翻页停止后再跳转到指定位置
            viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        fragment.notifyPosition(position)
                        viewBinding.vpContent.removeOnPageChangeListener(this)
                    }
                }
            })
        }
        viewBinding.vpContent.setCurrentItem(1)
    }

    override fun onBackPressed() {
        if (viewBinding.vpContent.currentItem != 0) {
            viewBinding.vpContent.setCurrentItem(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //视频观看浏览记录操作类
        mBrowseRecordUtil = PlayStoreChecker(this)
        viewBinding = setActivityContentAndBind(R.layout.activity_live_speech, ActivityLiveSpeechBinding::bind)
        // Both listeners hand the insets back unchanged, which stops these views from applying the
        // insets themselves.
        viewBinding.root.setOnApplyWindowInsetsListener { _, insets -> insets }
        viewBinding.vpContent.setOnApplyWindowInsetsListener { _, insets -> insets }

        // Page 0 is the starting page, so the detail tab is checked before any listener is
        // attached.
        viewBinding.rbDetail.isChecked = true
        viewBinding.ivBack.adjustTopMargin()
        viewBinding.ivBack.setOnClickListener {
            onBackClick(this, it)
        }
        // Loading starts before the adapter is set; the speechInfo value is read with !! later in
        // onCreate and again when page 1 is selected.
        viewModel.loadWithVideos()
        viewBinding.vpContent.setAdapter(pagerAdapter)
        viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                //根据翻页进度渐变指示器
                viewBinding.rgIndicator.alpha = 1 - positionOffset
                viewBinding.rgIndicator.isVisible = position != 1
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    viewBinding.rbDetail.isChecked = true
                    // The guide for the selected side is requested on every selection, keyed by
                    // its label.
                    showGuideTip(R.layout.bg_guide_speech_left, "speechLeft")
                } else {
                    viewBinding.rbTiktok.isChecked = true
                    showGuideTip(R.layout.bg_guide_speech_reight, "speechRight")

                    //新功能更新小红点，看过以后就不显示了
                    if (viewBinding.ivTiktokBadge.isVisible) {
                        mBrowseRecordUtil.markSeen(viewModel.speechInfo.value!!.id.toString())
                        viewBinding.ivTiktokBadge.isGone = true
                    }
                }
            }
        })
        // Swiping stays off until the coroutine below knows whether there are videos.
        viewBinding.vpContent.setAllowScroll(false)
        CoroutineScopes.lifecycleScope(this).launch {
            val videos = viewModel.speechInfo.nextValue()?.video_j
            // With no videos the pager stays locked on page 0, and the second tab and its badge
            // are removed.
            if (videos.isNullOrEmpty().not()) {
                viewBinding.vpContent.setAllowScroll(true)
                //详情引导
                showGuideTip(R.layout.bg_guide_speech_left, "speechLeft")
            } else {
                viewBinding.rbTiktok.isGone = true
                viewBinding.ivTiktokBadge.isGone = true
            }
        }

        viewBinding.rgIndicator.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(this, group, checkedId)
        }

        // A badge already marked seen for this speech id is hidden from the start.
        if (mBrowseRecordUtil.isSeen(viewModel.speechInfo.value!!.id.toString())) {
            viewBinding.ivTiktokBadge.isGone = true
        }
    }
}
