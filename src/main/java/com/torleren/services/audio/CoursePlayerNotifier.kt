/*
 * Extends the course notifier with one more broadcast, jump-to-lesson, handled by a second
 * receiver that forwards the whole intent to onJumpToLesson. This receiver is registered after the
 * parent's in onStart and unregistered before the parent's in onStop, so the two receivers are set
 * up and torn down in mirror order.
 */
package com.torleren.services.audio

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.torleren.base.app.AppConstants
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.ProgressSource
import com.torleren.util.LogDispatcher
import kotlin.jvm.JvmField

class CoursePlayerNotifier(
    service: Service,
    content: AbsMediaPlayerNotifier.Content,
    controller: LessonJumpController,
    durationInterface: ProgressSource?
) : BaseCoursePlayerNotifier(service, content, controller, durationInterface) {
    companion object {
        private const val TAG = "KW_CoursePlayerNotifier"

        /**
         * 跳转到指定课件。
         */
        @JvmField
        val ACTION_JUMP_TO_LESSON: String = AppConstants.PACKAGE_NAME + ".mediaPlayerService.JUMP_TO_LESSON"
    }

    /**
     * 跳转到指定课件。
     */
    interface LessonJumpController : BaseCoursePlayerNotifier.CourseController {
        fun onJumpToLesson(intent: Intent)
    }

    /**
     * Kept with the LessonJumpController type, because the parent holds it only as a
     * CourseController.
     */
    private val lessonJumpController = controller

    private val lessonJumpReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogDispatcher.error(TAG, "onReceive: $intent")
            // Any action other than the jump action is ignored.
            if (ACTION_JUMP_TO_LESSON == intent.action) lessonJumpController.onJumpToLesson(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        service.registerReceiver(
            lessonJumpReceiver,
            IntentFilter().apply {
                addAction(ACTION_JUMP_TO_LESSON)
            }
        )
    }

    override fun onStop() {
        service.unregisterReceiver(lessonJumpReceiver)
        super.onStop()
    }

}
