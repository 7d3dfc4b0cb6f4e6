/*
 * Configures floating-window, audio and DLNA playback for course videos by pairing each mode with
 * its fragment, model, layout and service classes, and by building the intents that start those
 * services. attachHost and buildDlnaIntent share one DlnaViewModel held in the host's ViewModel
 * store under a fixed key. attachHost fills its serviceInfo with the remote device found by a
 * coroutine lookup. buildDlnaIntent then reads that value, so it yields an intent only after that
 * lookup has stored a result. buildAudioIntent needs no shared state: it takes the layout type and
 * playback progress from the current media fragment.
 */
package com.torleren.ui.course.video.installer

import android.content.Context
import android.content.Intent

import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.result.VideoPlayInfoResult
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.MediaPlayerManager
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.services.audio.UrlCoursePlayer
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.QueryRemoteDeviceBroadcast
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.IjkCourseFloatVideoLayout
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.course.video.installer.dlna.CourseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.course.video.player.CourseAudioPlayerAccessoryFragment
import com.torleren.ui.course.video.player.CourseDlnaAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.installer.AudioFloatVideoInstaller
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.ui.videoPlayer.installer.viewModelByKey
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.RenderHost
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.CoroutineScopes

import kotlinx.coroutines.launch

class CourseFloatVideoServicePlayModel :
    AudioFloatVideoInstaller<CourseVideoDetailWrapper, VideoPlayInfoResult>() {

    override fun getFloatFragment(): AbsMediaViewFragment<CourseVideoDetailWrapper> =
        CourseDlnaAccessoryMediaViewFragment()

    override fun getAudioFragment(): AbsMediaViewFragment<CourseVideoDetailWrapper> =
        CourseAudioPlayerAccessoryFragment()

    /**
     * The float model class and the float content layout class come from
     * IjkCourseFloatVideoLayout, so the two stay matched.
     */
    override fun getFloatModelClass(videoInfo: CourseVideoDetailWrapper): Class<out FloatVideoWindowService.AbstractFloatVideoModel<CourseVideoDetailWrapper, VideoPlayInfoResult>> =
        IjkCourseFloatVideoLayout.CourseModel::class.java

    override fun getFloatContentClass(videoInfo: CourseVideoDetailWrapper): Class<out BaseFloatVideoContentLayout<CourseVideoDetailWrapper, VideoPlayInfoResult, *>> =
        IjkCourseFloatVideoLayout::class.java

    /** 宿主中以"DlnaViewModel"为key的DlnaVM */
    private val VideoDetailViewModelProvider<CourseVideoDetailWrapper>.dlnaVM: DlnaViewModel
        get() {
            // The key is a non-blank literal, so the KeyedViewModelLazy branch is always taken.
            // Every call therefore returns the same instance from the host's store.
            val key = "DlnaViewModel"
            // The store calls this factory only when it has no entry under the key yet; later
            // lookups reuse the stored instance.
            val factoryProducer: () -> ViewModelProvider.Factory = {
                object : ViewModelProvider.Factory {
                    /**
                     * The cast is unchecked because create returns a DlnaViewModel for any
                     * requested class. It holds here because the factory is only used with
                     * DlnaViewModel::class.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
                }
            }
            return (if (key.isBlank())
                ViewModelLazy(DlnaViewModel::class, { viewModelStore }, factoryProducer)
            else
                KeyedViewModelLazy(key, DlnaViewModel::class, { viewModelStore }, factoryProducer)).value
        }

    /** 宿主中的课程详情DetailVM */
    private val VideoDetailViewModelProvider<CourseVideoDetailWrapper>.detailViewModel: CourseViewModel
        get() = viewModelByKey(
            "com.torleren.ui.videoPlayer.DetailViewModel",
            CourseViewModel::class.java
        ).value

    /**
     * 同步当前播放的课时位置, 查找远程设备并显示DLNA启动界面
     */
    override fun attachHost(provider: VideoDetailViewModelProvider<CourseVideoDetailWrapper>) {
        // Resolved once, so the coroutine below writes into the same instance that buildDlnaIntent
        // later reads.
        val dlnaViewModel = provider.dlnaVM
        provider.detailViewModel.apply {
            // 给到当前播放的课时位置
            (MediaPlayerManager.obtainIdGetterOfActivity()?.idGetter as? CourseVideoDetailWrapper)?.let {
                setLessonPosition(it.lessonPosition)
            }
        }
        // findRemoteDevice suspends, so the launcher fragment is shown only after the lookup
        // finishes. Its result replaces any earlier serviceInfo.
        CoroutineScopes.lifecycleScope(provider).launch {
            dlnaViewModel.serviceInfo.value =
                QueryRemoteDeviceBroadcast.findRemoteDevice(
                    provider.context,
                    provider.intent,
                    DlnaMediaService::class.java
                )
            CourseFloatWindowInterfaceDlnaLauncherFragment.show(
                provider.supportFragmentManager,
                true
            )
        }
    }

    override fun getFloatServiceClass(videoInfo: CourseVideoDetailWrapper): Class<out BaseMediaPlayerNotificationService> =
        DlnaMediaService::class.java

    override fun getAudioServiceClass(videoInfo: CourseVideoDetailWrapper): Class<out BaseMediaPlayerNotificationService> =
        CourseAudioPlayerService::class.java

    /**
     * No audio model class is given for course videos.
     */
    override fun getAudioModelClass(videoInfo: CourseVideoDetailWrapper): Class<out AudioPlayerService.AudioPresenter<CourseVideoDetailWrapper>>? =
        null

    override fun buildDlnaIntent(
        host: VideoDetailViewModelProvider<CourseVideoDetailWrapper>,
        videoInfo: CourseVideoDetailWrapper,
        mediaViewFragment: AbsMediaViewFragment<CourseVideoDetailWrapper>?,
        isRefreshDlna: Boolean
    ): Intent? {
        // Returns null while serviceInfo is still unset, for example before attachHost's lookup
        // has completed.
        return host.dlnaVM.serviceInfo.value
            ?.let {
                // A refresh forces layout type 0; otherwise the fragment's layoutType is used,
                // with 0 when there is no fragment. For example, refresh false with layoutType 1
                // gives 1.
                val layoutType =
                    if (isRefreshDlna) 0 else mediaViewFragment?.layoutType
                        ?: 0
                // CourseDlnaUrlResolver is passed as the class that supplies the play URL and
                // media type. The enter intent is built with the value 3.
                DlnaMediaService.createIntent(
                    host.context,
                    CourseDlnaUrlResolver::class.java,
                    videoInfo,
                    layoutType,
                    it,
                    buildEnterIntent(host.context, videoInfo, 3)
                )
            }
    }

    /**
     * Progress is taken from the child RenderHost fragments: the last one whose controller is
     * playing wins. For example, if there are two hosts and only the first is playing, the first
     * one's progress is used. It falls back to 1F when none is playing or the fragment is not a
     * BaseAccessoryMediaViewFragment.
     */
    override fun buildAudioIntent(
        context: Context,
        videoInfo: CourseVideoDetailWrapper,
        mediaViewFragment: AbsMediaViewFragment<CourseVideoDetailWrapper>?
    ): Intent? {
        // 当前布局类型
        val layoutType = mediaViewFragment?.layoutType ?: 0
        // 当前播放进度, 取最后一个正在播放的渲染界面
        val progress = (mediaViewFragment as? BaseAccessoryMediaViewFragment<*, *>)?.childFragmentManager
            ?.fragments
            ?.filterIsInstance<RenderHost<*>>()
            ?.map { it.progressController }
            ?.lastOrNull { it.isPlaying }
            ?.progress
            ?: 1F
        // 唤醒intent
        val enterIntent = CourseVideoDetailActivity.newIntent(
            context,
            videoInfo.course,
            videoInfo.lessonPosition
        ).apply {
            // The value 2 here differs from the 3 that buildDlnaIntent passes when it builds its
            // enter intent.
            putExtra("enterWithType", 2)
        }
        // UrlCoursePlayer is passed as the player class, together with the course, lesson
        // position, layout type, progress and re-entry intent.
        return CourseAudioPlayerService.createCoursePlayIntent(
            context, videoInfo.course, videoInfo.lessonPosition, layoutType, progress, UrlCoursePlayer::class.java, enterIntent
        )
    }
}
