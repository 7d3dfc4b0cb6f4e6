package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvCouldClassLiveRenderFragment
import com.torleren.util.ConnectivityUtil
import ppt.PptSwapState
import app.video.PlaySettings

abstract class BasePolyvCouldClassLiveMediaViewFragment : BasePolyvExtraMediaViewFragment(), PptSwapState {

    /** ppt和直播画面是否已交换. */
    private var swapped = false

    /**
     * Backed by swapped; swapPptAndRender flips it after each exchange, so it reads true while the
     * two views sit in each other's containers.
     */
    override var isSwapped: Boolean
        get() = swapped
        set(value) {
            swapped = value
        }

    override fun bindLiveDetail() {
        // Returns without touching the renderer while no live detail is loaded.
        val it = liveViewModel.liveData.value ?: return
        renderFragment.playConfig = PolyvRenderParams(it.channel!!, it.pvid!!)
        // Unlike the one-shot observer in onViewCreated, auto-start here also requires the
        // fragment to be resumed.
        if (isResumed && PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) {
            renderFragment.mediaController.start()
        }
    }

    /**
     * 是否可点击交换ppt和直播界面的大小.
     */
    private var touchable = true

    override fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }

    override fun isTouchable() = touchable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveViewModel.liveData.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo?> {
            override fun onChanged(value: LiveDetailInfo?) {
                if (value != null) {
                    renderFragment.playConfig = PolyvRenderParams(value.channel!!, value.pvid)
                    if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) {
                        renderFragment.mediaController.start()
                    }
                    // Detaches after the first non-null value, so later liveData updates do not
                    // reset playConfig or start playback again here.
                    liveViewModel.liveData.removeObserver(this)
                }
            }
        })
    }

    override fun swapPptAndRender() {
        if (!isTouchable()) {
            return
        }

        // Returns before removing anything if either child fragment or its view is absent.
        val pptContainer = childFragmentManager.fragments.find { it is PolyvPptTouchAccessoryFragment }?.view?.findViewById<ViewGroup>(R.id.fl_content) ?: return
        val renderContainer = childFragmentManager.fragments.find { it is BasePolyvCouldClassLiveRenderFragment }?.view as? ViewGroup ?: return

        // Both containers must hold a child at index 0.
        val ppt = pptContainer.getChildAt(0)
        val pptLayoutParams = ppt.layoutParams
        pptContainer.removeView(ppt)

        val render = renderContainer.getChildAt(0)
        val renderLayoutParams = render.layoutParams
        renderContainer.removeView(render)

        // Each view takes the other's layout params, so sizes are exchanged along with positions.
        pptContainer.addView(render, pptLayoutParams)
        renderContainer.addView(ppt, renderLayoutParams)
        isSwapped = !isSwapped
    }
}
