/*
 * Waits while a course is turned into a launch Intent. resolveIntent maps the media type and
 * lesson data to a page. onCreate first tries the course it was given; when that yields nothing,
 * it fetches the course detail by id in a coroutine and resolves again. Either way the callback
 * receives the course and the Intent, and the dialog then dismisses itself.
 */
package com.torleren.ui.course.proxy

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.course.Course
import com.torleren.module.lastPlayedIndex
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.course.audio.CourseActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.util.LessonNavigator
import com.torleren.util.kotlin.coroutines.dialogScope
import kotlinx.coroutines.launch

/**
 *
 * 需要加载课程的等待窗口.
 *
 */
class CourseDetailProxyDialog(
    context: Context, private val course: Course,
    private val callback: (course: Course, intent: Intent?) -> Unit,
) : ProgressDialog(context) {

    /**
     * 根据[course]直接生成[Intent].
     */
    private fun resolveIntent(context: Context, course: Course,needRefresh:Boolean): Intent?=with(context) {
        val lesson = course.lesson
        when {
            "audio" == course.media_type -> {
                CourseActivity.buildIntent(this, course, false)
            }
            "video" == course.media_type && !lesson.isNullOrEmpty() -> {
                // Picks the lesson to open: the last played index when it lies in 0..size-1,
                // otherwise LessonNavigator's choice, and never below 0. For example, with 5
                // lessons a stored index of 7 falls back to the navigator.
                val lastPlayedLessonIndex = course.lastPlayedIndex()
                val position = (if (null == lastPlayedLessonIndex) -1 else lastPlayedLessonIndex.toInt()).let {
                    if (it < 0 || it > lesson.size - 1) {
                        LessonNavigator.resolvePosition(course, -1, false)
                    } else{
                        it
                    }.coerceAtLeast(0)
                }
                CourseVideoDetailActivity.newIntent(this, course, position)
            }
            needRefresh -> {
                Intent(this, CourseDetailProxyActivity::class.java).apply {
                    putExtra("detail", course)
                    startActivity(this)
                }
            }
            else -> {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 已获取到课程详情, 尝试直接启动播放器.

        val intent = resolveIntent(context, course, false)
        // 尝试传递一个intent过去.
        if (null != intent) {
            // The call waits for the show event, so the callback runs after the dialog is visible;
            // the dismiss that follows then fires any dismiss listener the host set.
            setOnShowListener { dialog -> notifyCallbackAndDismiss(intent, dialog) }
        } else {
            dialogScope().launch {
                val course = ServiceLocator.courseApi.getCourseDetail(this@CourseDetailProxyDialog.course.id).awaitLocalResult()
                // A failed or empty fetch dismisses without calling the callback.
                if (null == course) {
                    dismiss()
                    return@launch
                }

                // The fetched course replaces the passed one, so the callback gets the full detail
                // even when the resolved Intent is still null.
                resolveIntent(context, course, false).let {
                    callback(course, it)
                    dismiss()
                }
            }
        }
    }

    private fun notifyCallbackAndDismiss(intent: Intent, dialog: DialogInterface?) {
        callback(course, intent)
        dismiss()
    }

}
