/*
 * Declares what a player screen needs from an installer: its player fragments, plus a hand-off for
 * each playback mode (background audio, floating window and DLNA casting). Each mode pairs a
 * service-class lookup with an intent builder that takes the video and the fragment playback
 * leaves from. The view-model provider is passed in through attachHost, and the DLNA builder takes
 * it as well.
 */
package com.torleren.ui.videoPlayer.installer

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment

/**
 * 视频播放器组件安装器.
 * [attachHost]用于传入需要的Host.
 */
abstract class VideoPlayerInstaller<VideoInfo> where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * 播放器的Fragment。
     */
    open val mediaViewFragment: AbsMediaViewFragment<VideoInfo>? get() = null

    /**
     * Like mediaViewFragment, this returns null unless a subclass overrides it.
     */
    open val currentMediaViewFragment: AbsMediaViewFragment<VideoInfo>? get() = null

    /** The player shown while the audio service plays; null: no background audio. */
    abstract fun getAudioFragment(): AbsMediaViewFragment<VideoInfo>?

    /** The player shown while the float window or a cast plays. */
    abstract fun getFloatFragment(): AbsMediaViewFragment<VideoInfo>?

    abstract fun attachHost(videoDetailViewModelProvider: VideoDetailViewModelProvider<VideoInfo>)

    /**
     * The service lookups and the intent builders are nullable, so callers must handle a video
     * that offers no service or no intent for a given mode.
     */
    abstract fun getAudioServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>?

    abstract fun buildAudioIntent(context: Context, videoDetail: VideoInfo, from: AbsMediaViewFragment<VideoInfo>?): Intent?

    abstract fun getFloatServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>?

    abstract fun buildFloatIntent(context: Context, videoDetail: VideoInfo, from: AbsMediaViewFragment<VideoInfo>?): Intent?

    abstract fun buildDlnaIntent(videoDetailViewModelProvider: VideoDetailViewModelProvider<VideoInfo>,
                                 videoInfo: VideoInfo,
                                 from: AbsMediaViewFragment<VideoInfo>?,
                                 isRefreshDlna: Boolean): Intent?
}
