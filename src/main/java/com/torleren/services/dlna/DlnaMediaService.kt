package com.torleren.services.dlna

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.app.AppConstants
import com.torleren.bean.IdGetter
import com.torleren.bean.LelinkPlayerInfo
import com.torleren.bean.LelinkServiceInfo
import com.torleren.bean.MediaPlayable
import com.torleren.component_dlnamedia.R
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.lib_lelink.LelinkRepository
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.MediaPlayerServiceType
import com.torleren.services.ServiceActions
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 投屏播放服务：连接所选设备，由 [PlaybackPresenter] 取得播放地址后在设备上播放；通知栏可暂停、继续、
 * 停止投屏，绑定的页面经 [DlnaMediaPlayerInterface] 控制播放；回答当前连接设备的询问。
 */
@MediaPlayerServiceType(0x707)
class DlnaMediaService<PlayableDetail, Presenter : DlnaMediaService.PlaybackPresenter<PlayableDetail>> :
    BaseMediaPlayerNotificationService(false), BaseDlnaPlayerNotifier.DlnaController
        where PlayableDetail : MediaPlayable, PlayableDetail : Parcelable {

    /**
     * 投屏播放的地址来源
     */
    interface PlaybackPresenter<PlayableDetail> {
        suspend fun resolvePlayUrl(context: Context, intent: Intent, playable: PlayableDetail): String?

        /**
         * @return [LelinkPlayerInfo.TYPE_VIDEO] etc.
         */
        fun getMediaType(playableDetail: PlayableDetail): Int
    }

    private val playState = PlayStateListener(this, this)

    private val dlnaNotifier = BaseDlnaPlayerNotifier<PlayableDetail>(this, this, this, playState)

    override val notifier: AbsMediaPlayerNotifier
        get() = dlnaNotifier

    private var detail: PlayableDetail? = null
    private var serviceInfo: LelinkServiceInfo? = null
    private var enterIntent: Intent = Intent()
    private var playJob: Job? = null

    private val queryReceiver = object : IntentFilterBroadcastReceiver(ServiceActions.DLNA_QUERY_ACTION) {
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            val device = serviceInfo ?: return
            sendBroadcast(Intent(ServiceActions.DLNA_REMOTE_DEVICE_ACTION)
                .setPackage(AppConstants.PACKAGE_NAME)
                .putExtra(EXTRA_REMOTE_DEVICE, device))
        }
    }

    override val title: String
        get() = getString(R.string.notify_dlna_title)

    override val intent: Intent
        get() = enterIntent

    override val mediaName: String
        get() = detail?.title ?: ""

    override fun onCreate() {
        super.onCreate()
        queryReceiver.register(this)
        LelinkRepository.setPlayListener(playState)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        VdsAgent.onServiceStartCommand(this, intent, flags, startId)
        val playable = intent?.getParcelableExtra<PlayableDetail>(EXTRA_DETAIL)
        val device = intent?.getParcelableExtra<LelinkServiceInfo>(EXTRA_REMOTE_DEVICE)
        val presenter = intent?.getStringExtra(EXTRA_PRESENTER)?.let { createPresenter(it) }
        if (intent == null || playable == null || device == null || presenter == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        detail = playable
        serviceInfo = device
        enterIntent = (intent.getParcelableExtra<Intent>(EXTRA_ENTER_INTENT) ?: Intent()).apply {
            // The page restored from the notification finds the device and the layout here.
            putExtra(EXTRA_REMOTE_DEVICE, device)
            putExtra(EXTRA_LAYOUT_TYPE, intent.getIntExtra(EXTRA_LAYOUT_TYPE, 0))
        }
        if (playable is IdGetter) startWith(intent, playable)
        dlnaNotifier.bindDetail(playable)
        dlnaNotifier.updateDetail(playable)
        play(presenter, playable, device, intent)
        return START_NOT_STICKY
    }

    private fun play(presenter: Presenter, playable: PlayableDetail, device: LelinkServiceInfo, intent: Intent) {
        playJob?.cancel()
        playState.onPreparing()
        playJob = lifecycleScope.launch {
            val url = try {
                presenter.resolvePlayUrl(this@DlnaMediaService, intent, playable)
            } catch (e: Exception) {
                LogDispatcher.error(TAG, "resolvePlayUrl", e)
                null
            }
            if (url.isNullOrEmpty()) {
                onEvent(getString(R.string.toast_dlna_noPlayUrl))
                return@launch
            }
            LelinkRepository.connectFlow(device).collect { result ->
                if (result.successful) {
                    LelinkRepository.startPlay(LelinkPlayerInfo().apply {
                        type = presenter.getMediaType(playable)
                        this.url = url
                        lelinkServiceInfo = device
                    })
                } else {
                    onEvent(result.errorMsg)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createPresenter(className: String): Presenter? = try {
        Class.forName(className).newInstance() as Presenter
    } catch (e: Exception) {
        LogDispatcher.error(TAG, "createPresenter: $className", e)
        null
    }

    override fun onStart() {
        dlnaNotifier.updateDetail(detail)
    }

    override fun pause() {
        LelinkRepository.pausePlayback()
    }

    override fun play() {
        LelinkRepository.resumePlayback()
    }

    override fun onCancel() {
        LelinkRepository.stopPlayback()
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return object : DlnaMediaPlayerInterface.Stub() {
            override fun addVolume() = LelinkRepository.increaseVolume()
            override fun subVolume() = LelinkRepository.decreaseVolume()
            override fun getCurrentPosition() = playState.getCurrent()
            override fun getCurrentState() = playState.getState()
            override fun getDuration() = playState.getDuration()
            override fun isPlaying() = playState.isPlaying()
            override fun isLooping() = false
            override fun pause() = LelinkRepository.pausePlayback()
            override fun start() = LelinkRepository.resumePlayback()
            override fun getVolume() = 0
            override fun seekTo(msec: Int) = LelinkRepository.seekTo(msec)
        }
    }

    override fun onDestroy() {
        playJob?.cancel()
        LelinkRepository.stopPlayback()
        LelinkRepository.setPlayListener(null)
        playState.onDestroyed()
        unregisterReceiver(queryReceiver)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "KW_DlnaMediaService"
        private const val EXTRA_DETAIL = "detail"
        private const val EXTRA_PRESENTER = "presenter"
        private const val EXTRA_REMOTE_DEVICE = "remoteDevice"
        private const val EXTRA_ENTER_INTENT = "enterIntent"
        private const val EXTRA_LAYOUT_TYPE = "layoutType"

        /**
         * 绑定或停止服务的Intent
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, DlnaMediaService::class.java)

        /**
         * 在设备上投屏播放的Intent
         */
        @JvmStatic
        fun <T : Parcelable> createIntent(
            context: Context,
            presenter: Class<out PlaybackPresenter<T>>,
            playable: T,
            layoutType: Int,
            serviceInfo: LelinkServiceInfo,
            enterIntent: Intent
        ): Intent = createIntent(context)
            .putExtra(EXTRA_PRESENTER, presenter.name)
            .putExtra(EXTRA_DETAIL, playable)
            .putExtra(EXTRA_LAYOUT_TYPE, layoutType)
            .putExtra(EXTRA_REMOTE_DEVICE, serviceInfo)
            .putExtra(EXTRA_ENTER_INTENT, enterIntent)
    }
}
