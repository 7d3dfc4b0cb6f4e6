/*
 * Binds to an audio playback service over AIDL and exposes it to the render base as a
 * MediaPlayerControl and a speed ProgressController. onAttach binds and onDetach unbinds; the
 * connection callbacks set and clear service, which both adapters read on every call. While
 * unbound, or when a remote call throws RemoteException, reads fall back to defaults (0, false,
 * speed 1.0f) and commands do nothing. Both adapters are created lazily and keep no copy of the
 * proxy, so they pick up a connection made after they were created.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.widget.MediaController
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.audio.MediaPlayerInterface

/**
 * 音频播放渲染单元base类（AIDL，跨进程版本）
 */
abstract class BaseAudioPlayerAidlRenderFragment<PlayConfig> : BaseRenderFragment<PlayConfig>() {

    /**
     * AIDL proxy; null until onServiceConnected runs and again after onServiceDisconnected.
     */
    var service: MediaPlayerInterface? = null

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createServiceIntent(context: Context): Intent = AudioPlayerService.createAidlIntent(context)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@BaseAudioPlayerAidlRenderFragment.service = MediaPlayerInterface.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BIND_AUTO_CREATE starts the service if needed; the proxy arrives later through
        // onServiceConnected on the main thread, not during this call.
        context.bindService(createServiceIntent(context), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDetach() {
        // Unbinds before super.onDetach so that requireContext still returns the host.
        requireContext().unbindService(serviceConnection)
        super.onDetach()
    }

    private inner class ServiceMediaControl : MediaController.MediaPlayerControl {

        /**
         * Always true; the service's own capabilities aren't queried.
         */
        override fun canPause(): Boolean {
            return true
        }

        override fun canSeekForward(): Boolean {
            return true
        }

        override fun canSeekBackward(): Boolean {
            return true
        }

        override fun getBufferPercentage(): Int {
            // The local copy is needed because a mutable property can't be smart-cast to non-null.
            val service = service ?: return 0
            return try {
                service.bufferPercentage
            } catch (ignore: RemoteException) {
                0
            }
        }

        override fun getCurrentPosition(): Int {
            val service = service ?: return 0
            return try {
                service.currentPosition
            } catch (ignore: RemoteException) {
                0
            }
        }

        override fun getDuration(): Int {
            val service = service ?: return 0
            return try {
                service.duration
            } catch (ignore: RemoteException) {
                0
            }
        }

        override fun isPlaying(): Boolean {
            val service = service ?: return false
            return try {
                service.isPlaying
            } catch (ignore: RemoteException) {
                false
            }
        }

        override fun pause() {
            val service = service ?: return
            try {
                service.pause()
            } catch (ignore: RemoteException) {

            }
        }

        override fun seekTo(pos: Int) {
            val service = service ?: return
            try {
                service.seekTo(pos)
            } catch (ignore: RemoteException) {

            }
        }

        override fun start() {
            val service = service ?: return
            try {
                service.start()
            } catch (ignore: RemoteException) {

            }
        }

        /**
         * Returns 0 regardless of the service.
         */
        override fun getAudioSessionId(): Int {
            return 0
        }

    }

    private inner class ServiceSpeedControl : ProgressController() {

        override val isPlaying: Boolean
            get() {
                val service = service ?: return false
                return try {
                    service.setSpeed(service.speed)
                } catch (ignore: RemoteException) {
                    false
                }
            }

        override var progress: Float
            get() {
                // 1.0f is normal playback speed and is also the fallback.
                val service = service ?: return 1.0f
                return try {
                    service.speed
                } catch (ignore: RemoteException) {
                    1.0f
                }
            }
            set(value) {
                val service = service ?: return
                try {
                    service.setSpeed(value)
                    // Listeners are notified only when the remote call succeeds.
                    listeners.forEach { it(value) }
                } catch (ignore: RemoteException) {

                }
            }

    }


    /**
     * Here progress means playback speed, not position.
     */
    override val progressController: ProgressController by lazy { ServiceSpeedControl() }

    override val mediaController: MediaController.MediaPlayerControl by lazy { ServiceMediaControl() }

}
