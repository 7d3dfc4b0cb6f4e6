/*
 * Wires live playback into the shared audio, float and DLNA installer. The floating window uses
 * IjkLiveFloatVideoLayout and its LiveModel under DlnaMediaService, and no audio presenter or
 * audio fragment is supplied. attachHost and buildDlnaIntent each fetch the same keyed
 * DlnaViewModel from the host's ViewModelStore, and that model is the state they share. attachHost
 * fills the model's serviceInfo from a remote device lookup, then shows the DLNA launcher
 * fragment. buildDlnaIntent reads serviceInfo back and returns null until attachHost has stored a
 * device.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer

import android.content.Intent
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.LelinkServiceInfo
import com.torleren.bean.result.VideoPlayInfoResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.QueryRemoteDeviceBroadcast
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.IjkLiveFloatVideoLayout
import com.torleren.ui.videoPlayer.installer.AudioFloatVideoInstaller
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.ui.videoPlayer.liveDetail.installer.dlna.LiveFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.liveDetail.video.LiveDlnaAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 直播使用的服务、浮窗、audio控制逻辑。
 * */
class LiveFloatVideoServicePlayModel : AudioFloatVideoInstaller<LiveDetailInfo, VideoPlayInfoResult>() {
    override fun getFloatContentClass(videoInfo: LiveDetailInfo): Class<out BaseFloatVideoContentLayout<LiveDetailInfo, VideoPlayInfoResult, *>> = IjkLiveFloatVideoLayout::class.java

    override fun getFloatFragment(): AbsMediaViewFragment<LiveDetailInfo> = LiveDlnaAccessoryMediaViewFragment()

    override fun attachHost(provider: VideoDetailViewModelProvider<LiveDetailInfo>) {
        // The view model is keyed in the host's store, created on demand.
        val factoryProducer: () -> DlnaViewModel = { DlnaViewModel() }
        val factory: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because create is generic over T, while this factory
                 * always returns a DlnaViewModel whatever class is asked for.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducer() as T
            }
        }
        // The same key is used in buildDlnaIntent, so both methods share one
        // DlnaViewModel in the host's store.
        val key = "DlnaViewModel"
        // The key is a non-blank literal, so KeyedViewModelLazy is chosen and the model is stored
        // under "DlnaViewModel" instead of the class's default key.
        val lazyModel: Lazy<DlnaViewModel> = if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { provider.viewModelStore }, factory)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { provider.viewModelStore }, factory)
        }
        // Reading value here creates the model in the host's store at once, before the coroutine
        // runs, so later buildDlnaIntent calls find this same instance.
        val dlnaViewModel = lazyModel.value
        CoroutineScopes.lifecycleScope(provider).launch {
            // Both steps run in the host's lifecycle scope, and the device is stored before the
            // launcher fragment is shown.
            dlnaViewModel.serviceInfo.value = QueryRemoteDeviceBroadcast.findRemoteDevice(provider.context, provider.intent, DlnaMediaService::class.java)
            LiveFloatWindowInterfaceDlnaLauncherFragment.show<LiveDetailInfo>(provider.supportFragmentManager, true)
        }
    }

    override fun getFloatModelClass(videoInfo: LiveDetailInfo): Class<out FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, VideoPlayInfoResult>> =
            IjkLiveFloatVideoLayout.LiveModel::class.java


    override fun getAudioModelClass(videoInfo: LiveDetailInfo): Class<out AudioPlayerService.AudioPresenter<LiveDetailInfo>>? = null

    override fun getAudioFragment(): AbsMediaViewFragment<LiveDetailInfo>? = null

    /**
     * This is the same service class that buildDlnaIntent targets through
     * DlnaMediaService.createIntent.
     */
    override fun getFloatServiceClass(videoInfo: LiveDetailInfo): Class<out BaseMediaPlayerNotificationService> = DlnaMediaService::class.java

    /**
     * 初始化投屏
     */
    override fun buildDlnaIntent(host: VideoDetailViewModelProvider<LiveDetailInfo>, videoInfo: LiveDetailInfo, mediaViewFragment: AbsMediaViewFragment<LiveDetailInfo>?, isRefreshDlna: Boolean): Intent? {
        //投屏信息。
        val factoryProducer: () -> DlnaViewModel = { DlnaViewModel() }
        val factory: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducer() as T
            }
        }
        val key = "DlnaViewModel"
        val lazyModel: Lazy<DlnaViewModel> = if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { host.viewModelStore }, factory)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { host.viewModelStore }, factory)
        }
        // Holds only what attachHost stored for this host, or null if no device was found
        // yet.
        val serviceInfo: LelinkServiceInfo? = lazyModel.value.serviceInfo.value

        if (serviceInfo == null) {
            // With no device stored yet there is no casting intent, so callers receive null.
            return null
        }
        // This falls back to 0 when no media view fragment is passed; otherwise the fragment's
        // layoutType goes into the service intent.
        val fullScreenState = mediaViewFragment?.layoutType ?: 0


        // The intent names LiveDlnaPlayableProvider as the presenter, carries the stored device
        // and embeds an enter intent built for PlayerModeHandler.TYPE_DLNA.
        return DlnaMediaService.createIntent(
                host.context,
                LiveDlnaPlayableProvider::class.java,
                videoInfo,
                fullScreenState,
                serviceInfo,
                buildEnterIntent(host.context, videoInfo, PlayerModeHandler.TYPE_DLNA)
        )
    }
}
