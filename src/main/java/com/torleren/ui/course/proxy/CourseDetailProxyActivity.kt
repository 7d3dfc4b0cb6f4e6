/*
 * Routes a course-detail request to a player page. onCreate builds a course from the launch extras
 * and shows a CourseDetailProxyDialog, which resolves or loads the course into a target Intent.
 * DialogCallback then picks the page to start from that Intent and the withPlay extra. The
 * dialog's dismiss listener finishes this activity, so the activity lives only while the dialog is
 * up.
 */
package com.torleren.ui.course.proxy

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.course.Course
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.util.kotlin.extraSection

/**
 *
 * 课程详情路由网关.
 *
 */
@Route(path = "/courseDetail/gateway")
class CourseDetailProxyActivity : StatisticsActivity() {

    companion object {

        /**
         * 是否需要直接打开播放器. 值为类型对应的页面下标. 负值为不设置.
         */
        private const val EXTRA_WITH_PLAY = "withPlay"
       }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val course = extraSection(CourseFactory)
        // 未解析实例, 立即finish.
        if (course == null) {
            finish()
            return
        }

        // 是否需要直接播放.
        val wirthPlay = intent.getIntExtra(EXTRA_WITH_PLAY, -1)
        val dialog =
            CourseDetailProxyDialog(this, course, DialogCallback(wirthPlay, this)).apply {
                // Whether a page was started or loading failed, this dismiss listener is what ends
                // the activity.
                setOnDismissListener { finish() }
            }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 创建虚假Course.
     */
    private object CourseFactory : (Int)->Course {
        override fun invoke(id: Int): Course {
            return Course(id)
        }
    }

    /**
     * withPlay replaces the dialog's Intent only for audio and video courses: for example,
     * withPlay 2 on a video course opens CourseVideoDetailActivity at lesson 2, while withPlay -1
     * or any other media type starts the given Intent unchanged.
     */
    private class DialogCallback(private val withPlay: Int, private val host: CourseDetailProxyActivity) : (Course, Intent?) -> Unit {

        override fun invoke(course: Course, intent: Intent?) {
            launchPlayer(course, intent)
        }

        /**
         * 启动播放器.
         */
        fun launchPlayer(course: Course, intent: Intent?) {
            // A null Intent means no page was resolved, so nothing starts and the activity still
            // finishes on dismiss.
            if (null!=intent) {
                if (withPlay < 0) {
                    host.startActivity(intent)
                    return
                }
                when (course.media_type) {
                    "audio" ->
                        host.startActivity(CourseAudioPlayerActivity.createIntent(host, course, withPlay, 0))
                    "video" ->
                        host.startActivity(CourseVideoDetailActivity.newIntent(host, course, withPlay))
                    else ->
                        host.startActivity(intent)
                }
            }
        }

    }

}
