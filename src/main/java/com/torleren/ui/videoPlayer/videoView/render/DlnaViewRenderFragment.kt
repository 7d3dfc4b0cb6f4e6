/*
 * Drives playback on a remote DLNA service instead of a local player. onAttach binds
 * DlnaMediaService and registers for play-state broadcasts, and onDetach undoes both. Once
 * connected, the binder is stored as dlnaService. Media commands go through playerControl to that
 * binder. State updates arrive only through the broadcast receiver and are copied into the shared
 * LiveData.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.widget.MediaController

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.services.ServiceActions
import com.torleren.services.dlna.DlnaMediaPlayerInterface
import com.torleren.services.dlna.DlnaMediaService

class DlnaViewRenderFragment<PlayConfig> : BaseRenderFragment<PlayConfig>() {
    private var dlnaService: DlnaMediaPlayerInterface? = null

    /**
     * Keeps the speed locally and reports isPlaying as false, so speed change counts as
     * unavailable; setting progress only stores the number and never reaches the service.
     */
    private class LocalSpeedController : ProgressController() {
        override var progress: Float = 1F
        override val isPlaying: Boolean get() = false
    }

    private val playerControl: MediaController.MediaPlayerControl =
        object : MediaController.MediaPlayerControl {
            // Each command does nothing while dlnaService is null, which is before
            // onServiceConnected or after a disconnect. A RemoteException is swallowed.
            override fun start() {
                try {
                    dlnaService?.start()
                } catch (ignore: RemoteException) {
                }
            }

            override fun pause() {
                try {
                    dlnaService?.pause()
                } catch (ignore: RemoteException) {
                }
            }

            override fun seekTo(pos: Int) {
                try {
                    dlnaService?.seekTo(pos)
                } catch (ignore: RemoteException) {
                }
            }

            // Queries return 0 or false both when no service is bound and when the remote call
            // fails, so callers cannot tell those cases apart from a real zero.
            override fun getDuration(): Int =
                try {
                    dlnaService?.duration ?: 0
                } catch (ignore: RemoteException) {
                    0
                }

            override fun getCurrentPosition(): Int =
                try {
                    dlnaService?.currentPosition ?: 0
                } catch (ignore: RemoteException) {
                    0
                }

            override fun isPlaying(): Boolean =
                try {
                    dlnaService?.isPlaying ?: false
                } catch (ignore: RemoteException) {
                    false
                }

            // The remaining capabilities are fixed values that do not depend on whether the
            // service is connected.
            override fun getBufferPercentage(): Int = 0

            override fun canPause(): Boolean = true

            override fun canSeekBackward(): Boolean = true

            override fun canSeekForward(): Boolean = true

            override fun getAudioSessionId(): Int = 0

        }

    private val speedController: ProgressController = LocalSpeedController()

    override val progressController: ProgressController
        get() = speedController

    override val mediaController: MediaController.MediaPlayerControl
        get() = playerControl

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(componentName: ComponentName?) {
            dlnaService = null
        }

        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
            // asInterface wraps the raw binder in the AIDL proxy; until this runs, every control
            // call above falls back to its default.
            dlnaService = DlnaMediaPlayerInterface.Stub.asInterface(binder)
        }
    }
    private val playStateUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            if (intent.action == ServiceActions.ACTION_PLAY_STATE_UPDATE) {
                // A broadcast without a playState extra writes 0. Unlike the IJK handlers, this
                // writes even when the value is unchanged.
                requirePlayStateValue().value = intent.getIntExtra("playState", 0)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BIND_AUTO_CREATE creates the service if it is not running. The same connection and
        // receiver objects are released in onDetach.
        context.bindService(
            DlnaMediaService.createIntent(requireContext()),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        context.registerReceiver(playStateUpdateReceiver, IntentFilter().apply {
            addAction(ServiceActions.ACTION_PLAY_STATE_UPDATE)
        })
    }

    override fun onDetach() {
        requireContext().unbindService(serviceConnection)
        requireContext().unregisterReceiver(playStateUpdateReceiver)
        super.onDetach()
    }

}
