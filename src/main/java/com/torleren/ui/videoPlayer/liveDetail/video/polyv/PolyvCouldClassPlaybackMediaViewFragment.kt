/*
 * Playback media view that builds render parameters from the live detail in liveViewModel and can
 * exchange the PPT and player views between their containers. Configuration arrives either through
 * bindLiveDetail or through a one-shot observer registered in onViewCreated. Both paths start
 * playback only when auto-play on Wi-Fi is enabled and the device is on Wi-Fi. The swapped flag
 * records the current arrangement for isSwapped, and touchEnabled gates whether swapping is
 * allowed.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPlaybackRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.util.ConnectivityUtil
import app.video.PlaySettings

/**
 * 视频直播-云课堂-录播。
 */
class PolyvCouldClassPlaybackMediaViewFragment : BasePolyvExtraMediaViewFragment(), PptSwapState {

    /**
     * 交换ppt布局
     */
    private var swapped: Boolean = false

    /**
     * 触摸是否可用
     */
    private var touchEnabled: Boolean = true

    override val isSwapped: Boolean
        get() = swapped


    override fun swapPptAndRender() {
        // Swapping does nothing while touch is disabled.
        if (!isTouchable()) {
            return
        }
        val pptAccessoryFragment = childFragmentManager
            .fragments
            .filterIsInstance<PolyvPptTouchAccessoryFragment>()
            .firstOrNull()
        // Returning here, before any removal, means a missing PPT fragment or fl_content view
        // leaves both layouts untouched.
        val pptLayout: ViewGroup = pptAccessoryFragment?.view?.findViewById(R.id.fl_content) ?: return

        val renderFragment = childFragmentManager
            .fragments
            .filterIsInstance<PolyvCouldClassPlaybackRenderFragment>()
            .firstOrNull()
        val renderLayout: ViewGroup = renderFragment?.view as? ViewGroup ?: return

        //Ppt视图
        val pptView = pptLayout.getChildAt(0)
        // Params are captured before removal so each view takes over the other container's params;
        // the player gets the PPT's params and the reverse.
        val pptLayoutParams = pptView.layoutParams
        //从原布局移除
        pptLayout.removeView(pptView)

        //播放器视图
        val playerView = renderLayout.getChildAt(0)
        val playerLayoutParams = playerView.layoutParams
        //从原布局移除
        renderLayout.removeView(playerView)

        //添加到目标布局
        pptLayout.addView(playerView, pptLayoutParams)
        // Each container's first child is moved, so a second call puts the views back, because
        // index 0 now holds the other view.
        renderLayout.addView(pptView, playerLayoutParams)

        swapped = !swapped
    }

    override fun setTouchable(touchable: Boolean) {
        this.touchEnabled = touchable
    }

    override fun isTouchable(): Boolean = touchEnabled


    override fun createRenderFragment(): BaseRenderFragment<PolyvRenderParams> {
        return PolyvCouldClassPlaybackRenderFragment()
    }

    override fun bindLiveDetail() {
        val liveDetailInfo = liveViewModel.liveData.value ?: return
        // Here both channel and pvid must be non-null or !! throws, whereas the observer below
        // allows a null pvid.
        renderFragment.playConfig = PolyvRenderParams(liveDetailInfo.channel!!, liveDetailInfo.pvid!!)
        // When the fragment is not resumed, only the config is set and playback is not started.
        if (isResumed) {
            //自动播放
            if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) {
                //执行播放
                renderFragment.mediaController.start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //观察直播详情
        liveViewModel.liveData.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo?> {
            override fun onChanged(value: LiveDetailInfo?) {
                value?.let {

                    // Only channel is forced non-null; the video id may be null.
                    renderFragment.playConfig = PolyvRenderParams(it.channel!!, it.pvid)
                    if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) {
                        //执行播放
                        renderFragment.mediaController.start()
                    }

                    // Removing itself inside onChanged makes this observer fire once, for the
                    // first non-null value; null values keep it attached.
                    liveViewModel.liveData.removeObserver(this)
                }

            }
        })
    }

    /**
     * 设置ppt布局交换状态
     */
    fun setSwapped(swapped: Boolean) {
        // This only changes the flag; it does not move any views.
        this.swapped = swapped
    }
}
