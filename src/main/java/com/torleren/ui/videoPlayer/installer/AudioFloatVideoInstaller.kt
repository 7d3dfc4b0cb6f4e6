/*
 * Starts either the background audio service or the floating window service for the current video,
 * resuming from the current playing position. Both intent builders read the layout type and the
 * progress from the source fragment's RenderHost children. Each one also attaches a re-entry
 * intent from buildEnterIntent, so the service can reopen the calling screen with the same detail
 * and a mode flag. Subclasses pick the audio presenter, the float model and the float content
 * classes for each video.
 */
package com.torleren.ui.videoPlayer.installer

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.RenderHost

abstract class AudioFloatVideoInstaller<VideoInfo, VideoPlayInfo> :
    VideoPlayerInstaller<VideoInfo>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Every video is routed to AudioPlayerService. Whether background audio is allowed is decided
     * by getAudioModelClass inside buildAudioIntent.
     */
    override fun getAudioServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>? {
        return AudioPlayerService::class.java
    }

    /**
     * [com.torleren.services.audio.AudioPlayerService.AudioPresenter]的实现类
     * 返回null表示该类别不支持后台播放。
     */
    abstract fun getAudioModelClass(videoInfo: VideoInfo): Class<out AudioPlayerService.AudioPresenter<VideoInfo>>?

    /**
     * 构建启动[com.torleren.services.audio.AudioPlayerService]的Intent
     */
    override fun buildAudioIntent(context: Context, videoDetail: VideoInfo, from: AbsMediaViewFragment<VideoInfo>?): Intent? {
        // A null model class means this video has no background playback, so no intent is built at
        // all.
        val modelClass = getAudioModelClass(videoDetail) ?: return null
        val type = from?.layoutType ?: 0
        // progress stays 1f when from is null, when it is not a BaseAccessoryMediaViewFragment, or
        // when no RenderHost child is playing. If several children are playing, the last one in
        // the fragment list wins.
        var progress = 1f
        if (from is BaseAccessoryMediaViewFragment<*, *>) {
            from.childFragmentManager.fragments.forEach {
                if (it is RenderHost<*>) {
                    val progressController = it.progressController
                    if (progressController.isPlaying) {
                        progress = progressController.progress
                    }
                }
            }
        }
        // The re-entry intent carries TYPE_AUDIO so the reopened page can tell it is returning
        // from audio mode.
        return AudioPlayerService.createPlayIntent(
            context,
            videoDetail,
            type,
            progress,
            modelClass,
            buildEnterIntent(context, videoDetail, PlayerModeHandler.TYPE_AUDIO)
        )
    }

    /**
     * 构建启动[FloatVideoWindowService]的Intent
     */
    override fun buildFloatIntent(
        context: Context,
        videoDetail: VideoInfo,
        from: AbsMediaViewFragment<VideoInfo>?
    ): Intent {
        // This is the same progress lookup as buildAudioIntent. Unlike that method, this one
        // always returns an intent, because the float model class is not nullable.
        var progress = 1f
        val type = from?.layoutType ?: 0
        if (from is BaseAccessoryMediaViewFragment<*, *>) {
            from.childFragmentManager.fragments.forEach {
                if (it is RenderHost<*>) {
                    val progressController = it.progressController
                    if (progressController.isPlaying) {
                        progress = progressController.progress
                    }
                }
            }
        }
        // The re-entry intent here carries TYPE_NONE instead of an audio mode.
        return FloatVideoWindowService.createIntent(
            context,
            videoDetail,
            type,
            progress,
            getFloatContentClass(videoDetail),
            getFloatModelClass(videoDetail),
            buildEnterIntent(context, videoDetail, PlayerModeHandler.TYPE_NONE)
        )
    }

    /**
     * [FloatVideoWindowService.AbstractFloatVideoModel]的实现类。
     */
    abstract fun getFloatModelClass(videoInfo: VideoInfo): Class<out FloatVideoWindowService.AbstractFloatVideoModel<VideoInfo, VideoPlayInfo>>

    /**
     * 浮动视频播放的UI显示内容。
     */
    abstract fun getFloatContentClass(videoInfo: VideoInfo): Class<out BaseFloatVideoContentLayout<VideoInfo, VideoPlayInfo, *>>

    /**
     * 构建用于重新进入当前页面的Intent.
     */
    fun buildEnterIntent(context: Context, videoDetail: VideoInfo, enterWithType: Int): Intent {
        // The intent targets the runtime class of the given context, so passing the activity that
        // shows the player reopens that same activity class.
        return Intent(context, context::class.java).apply {
            // The cast selects the Parcelable overload of putExtra. "detail" is also the key the
            // live screen uses when it forwards the detail through ARouter.
            putExtra("detail", videoDetail as Parcelable)
            putExtra("enterWithType", enterWithType)
        }
    }
}
