/*
 * Builds the accessory layer over the Polyv player and connects it to the player's events. It
 * picks the child fragments that sit over the video and links the render fragment's PPT callbacks
 * to two things: the visibility of the PPT touch fragment and the enablePpt flag of playConfig.
 * When the live detail allows it, it adds the translation fragment. It also saves play progress
 * and completion from the render fragment's playState. Danmaku reach the single danmakuFragment
 * held here, which is also one of the accessory fragments. The live detail must already be in
 * liveData when the accessories are created and the view is built, or the live-specific choices
 * fall back to their defaults.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.torleren.bean.video.DanmakuInfo
import com.torleren.module.savePlayComplete
import com.torleren.module.savePlayProgress
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryPolyvControllerLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryPolyvControllerPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LiveDanmakuAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LivingTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveAkkaduFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.ui.videoPlayer.videoView.accessory.PlayStateFilter
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.util.ToastUtil

/**Polyv项目基类.*/
abstract class BasePolyvExtraMediaViewFragment : BasePolyvCouldClassProtocolMediaViewFragment(), DanmakuListener {

    companion object {

        /**
         * State 7 calls savePlayComplete, and states in PlayStateFilter.PLAY_STATES save
         * position with the current duration; null and any other state report nothing. liveData
         * must hold a value, or the !! throws.
         */
        private fun reportPlayerState(fragment: BasePolyvExtraMediaViewFragment, integer: Int?) {
            when {
                integer == 7 -> savePlayComplete(fragment.liveViewModel.liveData.value!!, fragment.layoutType)
                integer != null && integer in PlayStateFilter.PLAY_STATES -> savePlayProgress(fragment.liveViewModel.liveData.value!!, fragment.renderFragment.mediaController.currentPosition, fragment.renderFragment.mediaController.duration)
            }
        }

    }

    /**
     * The touch handler is chosen from liveData at the time of the call. isLiving true gives
     * LivingTouchListenerAccessoryFragment; false, null or no detail gives the seekable one.
     * Controllers and title bars are created for both orientations.
     */
    override fun createAccessoryFragments(): Array<Fragment> {
        return arrayOf(
            if (liveViewModel.liveData.value?.isLiving == true) LivingTouchListenerAccessoryFragment() else SeekableVideoTouchListenerAccessoryFragment(),
            // 触屏
            PolyvPptTouchAccessoryFragment(),
            // 弹幕
            danmakuFragment,
            // 播放状态/loading/错误
            PlayerStateAccessoryFragment(),
            // 横屏/竖屏控制器
            AccessoryPolyvControllerLandscapeFragment(), AccessoryPolyvControllerPortraitFragment(),
            // 标题
            AccessoryLiveTitleBarLandscapeFragment(), AccessoryLiveTitleBarPortraitFragment()
        )
    }

    // 同传
    private val akkaduFragment = LiveAkkaduFragment()
    /**
     * One instance serves as both the accessory in the array and the target of onDanmaku, so
     * incoming danmaku reach the fragment that is on screen.
     */
    private val danmakuFragment = LiveDanmakuAccessoryFragment()

    /**是否已翻译.*/
    private var translated = false

    /**切换同传模式.*/
    fun toggleTranslation() {
        // Returns without changing the flag while the translation fragment is not added. It is
        // added only in onViewCreated, and only when switchable is 1.
        if (!akkaduFragment.isAdded) {
            return
        }
        if (translated) {
            akkaduFragment.switchToTranslation()
            ToastUtil.show(this, "已切换为翻译")
        } else {
            akkaduFragment.switchToOriginal()
            ToastUtil.show(this, "已切换为原声")
        }
        translated = !translated
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // The listener is set whenever a render fragment attaches as a child, so a newly attached
        // render fragment gets it as well.
        if (childFragment is BasePolyvRenderFragment) {
            // Writes enablePpt onto the current playConfig; when playConfig is null, nothing is
            // written.
            fun onPptViewShowListener(isShowed: Boolean) {
                (renderFragment.playConfig as PolyvRenderParams?)?.enablePpt = isShowed
            }
            childFragment.pptShowListener = object : IPolyvVideoViewListenerEvent.OnPPTShowListener {
                // With no PPT, enablePpt is cleared, and the PPT touch view is hidden only when
                // isPPTBeauty is false.
                override fun showNoPPTLive(isPPTBeauty: Boolean) {
                    onPptViewShowListener(false)
                    if (!isPPTBeauty) {
                        childFragmentManager.fragments.find { it is PolyvPptTouchAccessoryFragment }?.view?.visibility = View.GONE
                    }
                }

                override fun showPPTView(visibility: Int) {
                    // enablePpt is true only for VISIBLE, so INVISIBLE and GONE both clear it, and
                    // the same visibility value goes to the PPT touch view.
                    onPptViewShowListener(visibility == View.VISIBLE)
                    childFragmentManager.fragments.find { it is PolyvPptTouchAccessoryFragment }?.view?.visibility = visibility
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveViewModel.liveData.value?.apply {
            // The translation fragment is added only when switchable equals 1, with a null
            // akkaduRoom replaced by an empty string. It is placed into the container whose id is
            // this fragment's root view id.
            if (switchable == 1) {
                akkaduFragment.akkaduRoom = akkaduRoom ?: ""//同传
                childFragmentManager.beginTransaction().add(view.id, akkaduFragment, "akkadu").commit()
            }
        }
        // This outer fragment is captured so the observer lambda can pass it to the companion's
        // reportPlayerState.
        val fragment = this
        // The observer is tied to viewLifecycleOwner, so reporting stops when the view is
        // destroyed and resumes with a new observer when the view is created again.
        renderFragment.playState.observe(viewLifecycleOwner) {
            //监听播放器状态变化，提交上报状态（结束 进度）
            reportPlayerState(fragment, it)
        }
    }

    /**
     * Not called in this class. BasePolyvCouldClassLiveMediaViewFragment implements it to put
     * channel and pvid into the render config.
     */
    abstract fun bindLiveDetail()

    override fun onDanmaku(danmakuInfo: DanmakuInfo) {
        // Forwards each danmaku to the danmaku accessory as it arrives, with no filtering here.
        danmakuFragment.onDanmaku(danmakuInfo)
    }

}
