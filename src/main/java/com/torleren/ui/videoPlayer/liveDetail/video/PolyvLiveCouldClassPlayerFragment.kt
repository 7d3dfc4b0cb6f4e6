/*
 * Hosts the Polyv cloud-class player for a live detail page. After the view is created, it reads
 * live info from the shared LiveViewModel and logs in to Polyv for the channel. In the callback it
 * picks a playback, PPT live or plain live media view. The media view is set once. A self-removing
 * observer then waits for link info on a live view to open the link-mic wrapper and add the
 * link-mic fragments. Danmaku is passed on to the chosen media view.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkLiveDetailActivity
import com.torleren.ui.videoPlayer.liveDetail.PolyvLinkMicParentLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassLiveMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvCouldClassLiveMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvCouldClassPlaybackMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvCouldClassPptLiveMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BasePolyvCouldClassPlayerFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.util.kotlin.defaultFactoryProducer

class PolyvLiveCouldClassPlayerFragment : BasePolyvCouldClassPlayerFragment<LiveDetailInfo>(), DanmakuListener {

    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If live info has not loaded when the view is created, no media view is chosen and
        // nothing here tries again.
        val liveData = liveViewModel.liveData.value ?: return
        PolyvServer.loginAndFetchChatDomain(liveData.channel) {
            onVideoPlayInfoRefresh(
                when {
                    // A channel that is not living always gets playback, whatever its scene. A
                    // living channel with scene "ppt" gets the PPT view, and any other living
                    // channel gets the plain live view.
                    liveData.isLiving.not() -> PolyvCouldClassPlaybackMediaViewFragment()
                    "ppt" == liveData.scene -> PolyvCouldClassPptLiveMediaViewFragment()
                    else -> PolyvCouldClassLiveMediaViewFragment()
                }
            )
        }
    }

    /**
     * Because of the null check, only the first call sets the media view and registers the
     * link-mic observer.
     */
    private fun onVideoPlayInfoRefresh(mediaView: BasePolyvCouldClassMediaViewFragment) {
        // 如果已经设置了不再重新设置
        if (mediaViewFragment != null) return
        mediaViewFragment = mediaView

        // LiveData sends the current value to a new observer once its lifecycle is active, so info
        // that has already loaded is checked straight away.
        liveViewModel.liveData.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo> {
            override fun onChanged(info: LiveDetailInfo) {
                // While this condition is false, for example on a playback view or with isLink
                // false, the observer stays registered and checks every later update.
                if (mediaView is BasePolyvCouldClassLiveMediaViewFragment && info.isLink) {

                    val channel = info.channel
                    // isPpt is read once and passed to both the activity's link-mic fragment and
                    // the landscape parent, so the two stay matched.
                    val isPpt = "ppt" == info.scene

                    // 初始化LinkMic Fragment
                    BasePolyvLinkMicFragment
                        .openWrapper(
                            requireActivity(),
                            channel!!,
                            PolyvVideoStateListener(mediaView)
                        )

                    // 增加展示连麦区域
                    @Suppress("DEPRECATION")
                    postIfAlive {
                        (requireActivity() as BaseIjkLiveDetailActivity).addLinkMicFragment(channel, isPpt)
                        // The cast above requires the host activity to be a
                        // BaseIjkLiveDetailActivity. This fragment also adds its own landscape
                        // link-mic parent under the tag "linkMic".
                        childFragmentManager.beginTransaction()
                            .add(
                                R.id.fl_videoDetail_contentContainer,
                                PolyvLinkMicParentLandscapeFragment.newInstance(isPpt),
                                "linkMic"
                            ).commit()
                    }

                    // Removing the observer after setup means later updates with isLink do not
                    // open the wrapper or add the fragments a second time.
                    liveViewModel.liveData.removeObserver(this)
                }
            }
        })
    }

    /**
     * The media view must already be set. If it does not implement DanmakuListener, the danmaku is
     * dropped.
     */
    override fun onDanmaku(danmakuInfo: DanmakuInfo) {
        (mediaViewFragment!! as? DanmakuListener)?.onDanmaku(danmakuInfo)
    }
}
