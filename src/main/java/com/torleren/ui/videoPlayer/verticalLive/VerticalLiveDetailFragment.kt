/*
 * Top-level player fragment for the vertical live page. It reads the detail held by the
 * activity-scoped LiveViewModel and asks PolyvServer to log in and fetch the chat domain for the
 * detail's channel. In that callback it installs VerticalLivingFragment for a live stream or
 * VerticalLiveReplayFragment otherwise.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BasePolyvCouldClassPlayerFragment
import com.torleren.util.kotlin.defaultFactoryProducer

internal class VerticalLiveDetailFragment : BasePolyvCouldClassPlayerFragment<LiveDetailInfo>() {

    /**
     * Uses the same key as the activity, which registers the model before fragments are restored.
     * The default factory is used only if no instance exists under that key.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    fun setMediaFragment(mediaViewFragment: BasePolyvCouldClassMediaViewFragment, allowStateLoss: Boolean) {
        // The first media fragment set is kept; later calls, such as a repeated login callback,
        // leave it unchanged.
        if (this.mediaViewFragment != null) {
            return
        }
        this.mediaViewFragment = mediaViewFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the detail has not loaded yet, no media fragment is installed for this view.
        val detail = viewModel.liveData.value ?: return
        val alone = "alone" == detail.scene
        PolyvServer.loginAndFetchChatDomain(detail.channel) {
            if (detail.isLiving) {
                setMediaFragment(VerticalLivingFragment(), false)
            } else {
                setMediaFragment(VerticalLiveReplayFragment(), false)
            }
        }
    }
}
