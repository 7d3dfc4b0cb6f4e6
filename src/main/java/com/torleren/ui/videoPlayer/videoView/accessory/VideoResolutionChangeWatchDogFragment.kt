/*
 * Watches presenterInfo on the activity-scoped DlnaViewModel. While DLNA service info is present,
 * each later presenterInfo change makes it ask a PlayerModeHandler callback to switch to
 * TYPE_DLNA_RETRY.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.fragment.BaseFragment
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.FragmentUtils

/**
 * 监听分辨率选择与Dlna服务信息，
 * 服务信息存在时，分辨率切换后重新切换播放器模式
 */
internal class VideoResolutionChangeWatchDogFragment : BaseFragment() {

    //Activity级别的VM，key为"DlnaViewModel"
    private val viewModel: DlnaViewModel by KeyedViewModelLazy(
        "DlnaViewModel",
        DlnaViewModel::class,
        { requireActivity().viewModelStore },
        {
            // The factory ignores modelClass and always returns a DlnaViewModel; the cast holds
            // because this lazy only requests that class.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModelFactory() as T
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // skipFirst is local to each onCreate, so a recreated fragment skips one qualifying
        // emission again.
        var skipFirst = true
        viewModel.presenterInfo.observe(this) {
            //监听分辨率的切换，Dlna服务信息存在时切换播放器模式，首次回调跳过
            if (it != null && viewModel.serviceInfo.value != null) {
                // Only the first emission where both presenterInfo and serviceInfo are non-null is
                // skipped; emissions where either is null leave skipFirst set.
                if (skipFirst) {
                    skipFirst = false
                    return@observe
                }
                this.postIfAlive {
                    FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(PlayerModeHandler.TYPE_DLNA_RETRY)
                }
            }
        }

    }

}
