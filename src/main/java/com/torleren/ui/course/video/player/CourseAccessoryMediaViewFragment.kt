/*
 * Plays course video through an Ijk render fragment with touch, controller and title-bar
 * accessories, reacting to lesson changes in the activity-scoped CourseViewModel. Each new lesson
 * reports the previous lesson's progress and loads the new URL at its saved position. Playback
 * then either keeps running or auto-starts on Wi-Fi when the setting allows. A per-lesson
 * play-state observer then reports progress until the selected lesson moves on.
 */
package com.torleren.ui.course.video.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.video.PlaySettings
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.module.getPlayProgress
import com.torleren.module.reportCourseProgress
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerPortraitFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.PlayStateFilter
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.StringPlayConfig
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.ConnectivityUtil

class CourseAccessoryMediaViewFragment : BaseAccessoryMediaViewFragment<CourseVideoDetailWrapper, StringPlayConfig>() {

    /**
     * Uses the same key and store as CourseAudioPlayerAccessoryFragment, so both fragments in one
     * activity get the same view model instance.
     */
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(requireActivity()
                .viewModelStore, defaultFactoryProducer())["com.torleren.ui.videoPlayer.DetailViewModel",CourseViewModel::class.java]
    }

    override fun createAccessoryFragments(): Array<Fragment> = arrayOf(
            //触摸
            SeekableVideoTouchListenerAccessoryFragment(),
            PlayerStateAccessoryFragment(),
            //横版布局
            AccessoryCourseControllerLandscapeFragment(),
            //竖版布局
            AccessoryCourseControllerPortraitFragment(),
            //横版顶部布局
            AccessoryCourseTitleBarLandscapeFragment(),
            //竖版顶部布局
            AccessoryCourseTitleBarPortraitFragment()
    )

    override fun createRenderFragment(): BaseRenderFragment<StringPlayConfig> = IjkRenderFragment()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe(viewLifecycleOwner, object :Observer<CourseVideoDetailWrapper>{
            // The last detail acted on. Refreshes that keep the same lessonPosition, such as the
            // one from loadData, are ignored so playback is not reset.
            private var current: CourseVideoDetailWrapper? = null
            
            override fun onChanged(detail: CourseVideoDetailWrapper?) {
                detail?:return
                if(current == null || current?.lessonPosition != detail.lessonPosition) {
                    // Moving from lesson 2 to lesson 3 first reports lesson 2 at the player's
                    // current position, before the config is replaced.
                    current?.let { reportCourseProgress(it.course, it.lesson, renderFragment.mediaController.currentPosition, renderFragment.mediaController.duration) }
                    current = detail
                    
                    // Without a lesson, the new source starts at position 0.
                    renderFragment.playConfig = StringPlayConfig(url = detail.url, position = detail.lesson?.let(::getPlayProgress)?.toInt() ?: 0)
                    
                    when{
                        // A player that is already running keeps running on the new source.
                        // Otherwise it starts only under the Wi-Fi autoplay setting and stays idle
                        // on other networks.
                        renderFragment.mediaController.isPlaying -> {
                            renderFragment.mediaController.start()
                        }
                        PlaySettings(context).isAutoPlayInWifi() && ConnectivityUtil.isWifi(context) -> {
                            //自动播放
                            renderFragment.mediaController.start()
                        }
                    }
                    
                    // One observer is added per lesson change, and each is bound to this lesson's
                    // detail.
                    renderFragment.playState.observe(viewLifecycleOwner, object : Observer<Int?> {
                        override fun onChanged(playState: Int?) {
                            // Observers from earlier lessons detach lazily, on their first state
                            // event after the lesson changes, without reporting anything.
                            viewModel.liveData.value?.takeIf { it.lessonPosition == detail.lessonPosition } ?: run{
                                renderFragment.playState.removeObserver(this)
                                return
                            }

                            // Progress states save progress, and state 7 records completion
                            // instead.
                            if (playState != null && playState in PlayStateFilter.PLAY_STATES) {
                                reportCourseProgress(detail.course, detail.lesson, renderFragment.mediaController.currentPosition, renderFragment.mediaController.duration)
                            } else if(playState == 7) {
                                // Reports position 0 together with the duration instead of the
                                // current position.
                                reportCourseProgress(detail.course, detail.lesson, 0, renderFragment.mediaController.duration)
                            }
                        }
                    })
                }
            }
            
        })
    }
}
