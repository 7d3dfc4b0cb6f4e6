/*
 * Shows course audio through AudioPlayerVinylUiFragment and a
 * CourseAudioPlayerAidlUIRenderFragment, sharing the activity's CourseViewModel with the video
 * fragment. When the selected lesson changes, it starts CourseAudioPlayerService for the new
 * lesson. It passes along a CourseVideoDetailActivity intent for that course and lesson. The
 * lesson known at creation is recorded first, so the initial emission does not start the service.
 */
package com.torleren.ui.course.video.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.services.audio.UrlCoursePlayer
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.course.video.player.accessory.AccessoryCourseAsAudioTitleBarLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseAsAudioTitleBarPortraitFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerPortraitFragment
import com.torleren.ui.course.video.player.render.CourseAudioPlayerAidlUIRenderFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AudioPlayerVinylUiFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 课程音频播放UI界面
 */
class CourseAudioPlayerAccessoryFragment : BaseAccessoryMediaViewFragment<CourseVideoDetailWrapper, Any>() {

    /**
     * 最后课时的位置
     */
    private var lastLessonPosition: Int = 0

    /**
     * Uses the same key and store as the video fragment, so lesson changes made there reach this
     * fragment too.
     */
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore,defaultFactoryProducer())["com.torleren.ui.videoPlayer.DetailViewModel",CourseViewModel::class.java]
    }

    override fun createAccessoryFragments(): Array<Fragment> = arrayOf(
            //音频界面
            AudioPlayerVinylUiFragment(),
            //触摸
            SeekableVideoTouchListenerAccessoryFragment(),
            //横版布局
            AccessoryCourseControllerLandscapeFragment(),
            //竖版布局
            AccessoryCourseControllerPortraitFragment(),
            //横版顶部布局
            AccessoryCourseAsAudioTitleBarLandscapeFragment(),
            //竖版顶部布局
            AccessoryCourseAsAudioTitleBarPortraitFragment()
    )

    override fun createRenderFragment(): BaseRenderFragment<Any> = CourseAudioPlayerAidlUIRenderFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding from the current detail makes the first emission of lessonPosition match, so it
        // is skipped. If no detail exists yet the value stays 0: a first emission of 0 is then
        // skipped, but one of 5 starts the service.
        viewModel.liveData.value?.let { lastLessonPosition = it.lessonPosition }
        // Observed with the fragment's own lifecycle rather than a view lifecycle, since this runs
        // in onCreate before any view exists.
        viewModel.lessonPosition.observe(this) {
            //切换课程启动音频播放器
            viewModel.liveData.value?.apply {
                //课中变化才能启动
                lastLessonPosition.let { last -> if(last == it) return@apply }
                lastLessonPosition = it
                // The lesson passed is read from the current detail, the same source as the value
                // just emitted.
                requireContext().startService(CourseAudioPlayerService.createCoursePlayIntent(context, course, lessonPosition, 0, 1.0f, UrlCoursePlayer::class.java, CourseVideoDetailActivity.newIntent(context, course, lessonPosition)))
            }
        }
    }
}
