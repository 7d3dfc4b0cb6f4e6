/*
 * Supplies the concrete fragments and classes that AudioFloatVideoInstaller uses for video
 * details: audio and float fragments, audio presenter, float service, float model and float
 * content layout. attachHost and buildDlnaIntent share one DlnaViewModel held in the host's
 * ViewModelStore under a fixed key. attachHost launches a coroutine that looks up a remote device,
 * stores the result in serviceInfo, and then shows the DLNA launcher fragment. buildDlnaIntent
 * reads that value and returns null until it is set, so it yields an intent only after
 * attachHost's coroutine has stored a device.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer

import android.content.Intent
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.audio.VideoAudioPlayerService
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.QueryRemoteDeviceBroadcast
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.IjkVideoFloatVideoLayout
import com.torleren.services.video.VideoFloatWindowModel
import com.torleren.ui.videoPlayer.installer.AudioFloatVideoInstaller
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.DlnaVideoUrlResolver
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.SohuFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.AudioPlayerAccessoryFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoDlnaAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 视频悬浮窗模型
 */
class VideoFloatVideoServicePlayModel :
    AudioFloatVideoInstaller<VideoDetailInfo, String>() {


    override fun getAudioFragment(): AbsMediaViewFragment<VideoDetailInfo> {
        return AudioPlayerAccessoryFragment()
    }

    override fun getFloatFragment(): AbsMediaViewFragment<VideoDetailInfo> {
        return VideoDlnaAccessoryMediaViewFragment()
    }

    override fun attachHost(provider: VideoDetailViewModelProvider<VideoDetailInfo>) {
        // 以固定Key从宿主的ViewModelStore中取得DlnaViewModel
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always returns a DlnaViewModel, so the
                 * unchecked cast holds only because it is asked for DlnaViewModel::class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
        // Reading value looks up the key in the host's store and creates the model on first
        // access, so later reads with the same key get the same instance while the store lives.
        val dlnaModel = KeyedViewModelLazy(
            "DlnaViewModel",
            DlnaViewModel::class,
            { provider.viewModelStore },
            factoryProducer
        ).value
        // serviceInfo is assigned before the launcher fragment is shown, so the fragment can read
        // the lookup result when it appears.
        CoroutineScopes.lifecycleScope(provider).launch {
            dlnaModel.serviceInfo.value =
                QueryRemoteDeviceBroadcast.findRemoteDevice(
                    provider.context,
                    provider.intent,
                    DlnaMediaService::class.java
                )
            SohuFloatWindowInterfaceDlnaLauncherFragment.showInManager(
                provider.supportFragmentManager,
                true
            )
        }
    }

    override fun buildDlnaIntent(
        host: VideoDetailViewModelProvider<VideoDetailInfo>,
        videoInfo: VideoDetailInfo,
        mediaViewFragment: AbsMediaViewFragment<VideoDetailInfo>?,
        isRefreshDlna: Boolean
    ): Intent? {
        // 以固定Key从宿主的ViewModelStore中取得DlnaViewModel
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
        // The key must stay identical to the one in attachHost. A different key would create a
        // separate, empty model, and this method would then always return null.
        val dlnaModel = KeyedViewModelLazy(
            "DlnaViewModel",
            DlnaViewModel::class,
            { host.viewModelStore },
            factoryProducer
        ).value

        // serviceInfo is null when attachHost has not yet stored a device or stored none; callers
        // then get no DLNA intent.
        val value = dlnaModel.serviceInfo.value ?: return null
        // When no fragment is given, layoutType falls back to 0. The enter intent is built for
        // TYPE_DLNA and passed into the service intent.
        return DlnaMediaService.createIntent(
            host.context, DlnaVideoUrlResolver::class.java,
            videoInfo, mediaViewFragment?.layoutType ?: 0, value,
            buildEnterIntent(host.context, videoInfo, PlayerModeHandler.TYPE_DLNA)
        )
    }

    override fun getAudioModelClass(videoInfo: VideoDetailInfo): Class<out AudioPlayerService.AudioPresenter<VideoDetailInfo>> {
        return VideoAudioPlayerService::class.java
    }

    override fun getFloatServiceClass(videoInfo: VideoDetailInfo): Class<out BaseMediaPlayerNotificationService> {
        // The same DlnaMediaService is passed to the device lookup in attachHost and builds the
        // intent in buildDlnaIntent.
        return DlnaMediaService::class.java
    }

    override fun getFloatModelClass(videoInfo: VideoDetailInfo): Class<out FloatVideoWindowService.AbstractFloatVideoModel<VideoDetailInfo, String>> {
        return VideoFloatWindowModel::class.java
    }

    override fun getFloatContentClass(videoInfo: VideoDetailInfo): Class<out BaseFloatVideoContentLayout<VideoDetailInfo, String, *>> {
        return IjkVideoFloatVideoLayout::class.java
    }
}
