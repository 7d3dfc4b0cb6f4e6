/*
 * A PPT fragment that also acts as an AccessoryHost: once its view exists, it hands its pptView to
 * the renderer so that the Polyv player and the PPT processor can drive the slides.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt

import android.os.Bundle
import android.view.View
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost
import com.torleren.util.LogDispatcher

/**
 * PPT配件Fragment，创建视图后将PPT视图绑定到Polyv渲染Fragment。
 */
internal class PolyvPptAccessoryFragment : PolyvPptFragment(), AccessoryHost {

    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    companion object {
        private const val TAG = "KW_PolyvPptAccessoryF"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (renderer as? BasePolyvRenderFragment)?.let {
            it.bindPPTView(pptView)
            LogDispatcher.info(TAG, "onViewCreated: bindPptView")
        }
    }
}
