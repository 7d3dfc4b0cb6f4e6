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
import com.torleren.util.kotlin.findFragmentAt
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
         * rb_detail maps to page 0 and rb_tiktok to page 1; any other id is ignored.
         */
        private fun onTabChecked(activity: BaseLiveSpeechActivity, group: RadioGroup, id: Int) {
            if (id == R.id.rb_detail) {
                activity.viewBinding.pendingLayout.setCurrentItem(0)

            } else if (id == R.id.rb_tiktok) {
                activity.viewBinding.pendingLayout.setCurrentItem(1)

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

    private fun showGuideTip(@LayoutRes resId: Int, msg: String) {
        NewbieGuide.with(this)
            .setLabel(msg)//引导层的key
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(resId)
            ).show()
    }

    private lateinit var mBrowseRecordUtil: PlayStoreChecker

    /**
     * If page 1 is an ExtendedPositionCallback, the jump waits until the pager scroll goes idle, and the listener
     * removes itself so it runs only once. Otherwise only the page changes.
     */
    override fun jumpToTiktok(position: Int) {
        val fragment = viewBinding.pendingLayout.findFragmentAt(supportFragmentManager, 1)
        if (fragment is ExtendedPositionCallback) {
            fragment.holdAutoPlay()
            // 翻页停止后再跳转到指定位置
            viewBinding.pendingLayout.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        fragment.notifyPosition(position)
                        viewBinding.pendingLayout.removeOnPageChangeListener(this)
                    }
                }
            })
        }
        viewBinding.pendingLayout.setCurrentItem(1)
    }

    /**
     * Back from any other page first returns to page 0; only page 0 leaves the activity.
     */
    override fun onBackPressed() {
        if (viewBinding.pendingLayout.currentItem != 0) {
            viewBinding.pendingLayout.setCurrentItem(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //视频观看浏览记录操作类
        mBrowseRecordUtil = PlayStoreChecker(this)
        viewBinding = setActivityContentAndBind(R.layout.activity_live_speech, ActivityLiveSpeechBinding::bind)
        // These listeners return insets unchanged, so the views' own onApplyWindowInsets handling
        // is bypassed.
        viewBinding.root.setOnApplyWindowInsetsListener { _, insets -> insets }
        viewBinding.pendingLayout.setOnApplyWindowInsetsListener { _, insets -> insets }

        // Checked before the tab listener is attached below, so it does not trigger onTabChecked.
        viewBinding.detailBtn.isChecked = true
        viewBinding.titleBar.adjustTopMargin()
        viewBinding.titleBar.setOnClickListener {
            onBackClick(this, it)
        }
        viewModel.loadWithVideos()
        viewBinding.pendingLayout.setAdapter(pagerAdapter)
        viewBinding.pendingLayout.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                //根据翻页进度渐变指示器
                viewBinding.spPendingIndicator.alpha = 1 - positionOffset
                viewBinding.spPendingIndicator.isVisible = position != 1
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the radio tabs in sync with swipes; the resulting onTabChecked selects the
                // page that is already current.
                if (position == 0) {
                    viewBinding.detailBtn.isChecked = true
                    showGuideTip(R.layout.bg_guide_speech_left, "speechLeft")
                } else {
                    viewBinding.chatroomBtn.isChecked = true
                    showGuideTip(R.layout.bg_guide_speech_reight, "speechRight")

                    //新功能更新小红点，看过以后就不显示了
                    if (viewBinding.redPointNew.isVisible) {
                        // Uses the same id-string key that is checked at the end of onCreate.
                        mBrowseRecordUtil.f(viewModel.speechInfo.value!!.id.toString())
                        viewBinding.redPointNew.isGone = true
                    }
                }
            }
        })
        // Swiping stays off until speechInfo shows videos; with none, the second tab and the red
        // point are hidden and swiping stays disabled.
        viewBinding.pendingLayout.setAllowScroll(false)
        CoroutineScopes.lifecycleScope(this).launch {
            val videos = viewModel.speechInfo.nextValue()?.video_j
            if (videos.isNullOrEmpty().not()) {
                viewBinding.pendingLayout.setAllowScroll(true)
                //详情引导
                showGuideTip(R.layout.bg_guide_speech_left, "speechLeft")
            } else {
                viewBinding.chatroomBtn.isGone = true
                viewBinding.redPointNew.isGone = true
            }
        }

        viewBinding.viewTabGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(this, group, checkedId)
        }

        if (mBrowseRecordUtil.a(viewModel.speechInfo.value!!.id.toString())) {
            viewBinding.redPointNew.isGone = true
        }
    }
}
