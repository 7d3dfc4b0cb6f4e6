@file:JvmName("IdUtilKt")

package com.torleren.module

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleService
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.bean.IdGetter
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment

/**
 * 播放记录的便捷函数: positions are kept by [PlayRecordUtil], keyed by the item's type and id.
 */

/** 续播位置: 0 when there is no record, it is within the first 5s, or near the end. */
fun getResumePosition(info: IdGetter): Long = PlayRecordUtil.getResumePosition(info)

/** 上次播放位置, 0 without a record. */
fun VideoDetailInfo.getLastPosition(): Long = PlayRecordUtil.getResumePositionOrNull(this) ?: 0L

/** 保存播放进度 */
fun savePlayProgress(getter: IdGetter, position: Int, duration: Int) =
    PlayRecordUtil.updateRecord(getter, position.toLong(), duration.toLong())

/** 保存播放位置与时长 (ms; -1: unknown duration) */
fun savePlayTime(detail: IdGetter, position: Long, duration: Long) = PlayRecordUtil.updateRecord(detail, position, duration)

/** 播放完成: the record goes, so the next play starts from the beginning. */
fun savePlayComplete(getter: IdGetter, layoutType: Int) = PlayRecordUtil.removeRecord(getter)

/**
 * 记录播放历史: the play records go to disk. The server's watch history took the video when its page asked for it
 * (Video/detail); User/history's POST (addWatchHistory) is the history page's delete.
 */
fun addPlayHistory(context: Context, detail: IdGetter) = PlayRecordUtil.saveRecords(context)

/** 保存播放位置与时长 */
fun savePlayHistory(detail: IdGetter, position: Int, duration: Int) =
    PlayRecordUtil.updateRecord(detail, position.toLong(), duration.toLong())

/** 更新播放位置; a new record starts with an unknown duration. */
fun updatePlayHistory(detail: IdGetter, position: Int) = PlayRecordUtil.updateRecord(detail, position.toLong(), 0)

/** Keeps the play records on disk once [service] (the course player) ends, so the course's last lesson outlives the process. */
fun attachService(service: LifecycleService, course: Course) {
    service.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) PlayRecordUtil.saveRecords(service)
    })
}

/** [course] starts playing: its study time for the learning list starts counting. */
fun reportStart(course: Course, position: Int) = StopwatchManager.startWatch(course)

/**
 * Saves how far [lesson] of [course] has played (no record at 0), that it is the course's last lesson (the course's
 * record holds the lesson's index and the lesson count), and tells the server; the course's study time stops.
 */
fun reportCourseProgress(course: Course, lesson: Lesson?, position: Int, duration: Int) {
    StopwatchManager.stopWatch(course)
    val lessons = course.lesson ?: return
    val index = lessons.indexOf(lesson ?: return)
    if (index < 0) return
    playRecorder.saveCurrentPosition(course, BasePlayRecorder.ChildPosition(lesson, index, lessons.size), position.toLong(), duration.toLong())
}

private val playRecorder = BasePlayRecorder()

/** 上次播放的课时下标, null without a record. */
fun Course.lastPlayedIndex(): Long? = PlayRecordUtil.getResumePositionOrNull(this)

/** 课时的续播位置 (0 without a record, within its first 5s or near its end). */
fun getPlayProgress(lesson: Lesson): Long = PlayRecordUtil.getResumePosition(lesson)

/**
 * The detail is known. The resume position goes to the player through the page's play config, which the render seeks
 * to once the user starts it; a seek here would find no player yet and leave the render marked as seeking (state 4),
 * which hides the play button.
 */
fun applyVideoDetail(fragment: PlayerStateAccessoryFragment, info: BaseVideoDetailInfo) {
}
