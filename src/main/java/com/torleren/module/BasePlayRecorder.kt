/*
 * Links play-record trackers and timing reporters to the items being played, and keeps them only
 * for the lifetime of a lifecycle owner. observe must run first to create a tracker, plus a
 * reporter for video items. start and saveCurrentPosition then drive those objects and also write
 * to PlayProgressCache and PlayRecordUtil. When the owner is destroyed, release restores the
 * tracker and reports before dropping both entries. An album child passed through ChildPosition is
 * tracked under its own key, while the parent stores the child's index and count.
 */
package com.torleren.module

import android.app.Activity
import android.app.Service
import androidx.activity.ComponentActivity
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.bean.video.VideoDetailInfo
import java.util.WeakHashMap

/**
 * 对播放记录的一些封装
 */
open class BasePlayRecorder {
    /**
     * 专辑音频播放时, 会传递此类
     * @param child 子项, 例如 [Lesson]
     * @param childIndex 子项所处的位置
     * @param childCount 子项总数
     */
    class ChildPosition(
        val child: IdGetter,
        val childIndex: Int,
        val childCount: Int,
    )

    /**
     * 使用 [WeakHashMap] 关联 [IdGetter]
     */
    private val playRecords = WeakHashMap<IdGetter, PlaybackTracker>()

    /**
     * Only VideoDetailInfo items get an entry here. Like playRecords, an entry disappears once its
     * key is no longer strongly reachable.
     */
    private val sessions = WeakHashMap<IdGetter, RoomEnterReporter>()

    fun observe(owner: LifecycleOwner, getter: IdGetter) {
        /**
         * Calling observe twice with the same getter replaces the tracker and reporter, and also
         * adds a second destroy observer.
         */
        playRecords[getter] = DragTouchFunction.create(getter)
        if (getter is VideoDetailInfo) {
            if (owner is Service) {
                sessions[getter] = RoomEnterReporter(owner, getter)
            } else {
                // The reporter is bound to a Service, or otherwise to the hosting activity. A
                // Fragment that has no activity, or any other owner type, gets no reporter.
                owner.findActivity()?.let {
                    sessions[getter] = RoomEnterReporter(it, getter)
                }
            }

        }
        /**
         * On ON_DESTROY, release flushes and removes the entries, so later calls for this getter
         * only reach the cache and record utilities.
         */
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release(getter)
                }
            }
        })
    }

    private fun shouldSkip(getter: IdGetter): Boolean = false

    private fun LifecycleOwner.findActivity(): Activity? = when (this) {
        is Fragment -> activity
        is ComponentActivity -> this
        else -> null
    }

    /**
     * 在[observe]中页面销毁时调用, 释放与[getter]关联的对象.
     */
    private fun release(getter: IdGetter) {
        //还原状态
        playRecords[getter]?.restore()
        playRecords.remove(getter)
        //提交时长
        sessions[getter]?.reportEnter()
        sessions.remove(getter)
    }

    fun saveCurrentPosition(
        getter: IdGetter, position: ChildPosition? = null, progress: Long, duration: Long
    ) {
        // This runs before the skip check, so a course playing a Lesson child always saves its
        // last lesson remotely.
        if (getter is Course && position?.child is Lesson)
            ServiceLocator.courseApi().saveLastLesson(getter.id, position.child.id).enqueue(ApiCallback())
        if (shouldSkip(getter)) {
            return
        }
        // Without a position, the getter itself is recorded. A progress of 0 or less deletes its
        // local record instead of storing it.
        if (position == null) {
            // clear
            playRecords[getter]?.clear()
            // only report
            sessions[getter]?.finishTiming(progress)
            PlayProgressCache.onSave(getter, progress) //save
            if (progress <= 0L) {
                PlayRecordUtil.removeRecord(getter)
            } else {
                PlayRecordUtil.updateRecord(getter, progress, duration) //local save
            }
        } else {
            // save position(Lesson)
            playRecords[position.child]?.clear()
            // only report
            sessions[position.child]?.finishTiming(progress)
            // save position
            PlayProgressCache.onSave(getter, progress)
            if (progress <= 0L) {
                PlayRecordUtil.removeRecord(position.child)
            } else {
                PlayRecordUtil.updateRecord(position.child, progress, duration)
            }
            // Here the parent's record stores the child's index and count in place of progress and
            // duration. For example, child 3 of 10 saves (3, 10) for the course, while the child
            // keeps its own progress and duration.
            PlayRecordUtil.updateRecord(
                getter, position.childIndex.toLong(), position.childCount.toLong()
            )
        }
    }

    fun start(
        getter: IdGetter,
        position: ChildPosition? = null,
        @IntRange(from = 0L) progress: Long,
    ) {
        if (shouldSkip(getter)) {
            return
        }
        // The trackers and reporters are looked up by whichever item is playing. For a chapter,
        // the cache is told about both the parent and the child, starting from the same progress.
        if (position == null) { //idGetter
            playRecords[getter]?.start()
            // only report
            sessions[getter]?.startTiming(progress)
            PlayProgressCache.onStart(getter, progress)
        } else { //chapter
            playRecords[position.child]?.start()
            // only report
            sessions[position.child]?.startTiming(progress)
            PlayProgressCache.run {
                onStart(getter, progress)
                onStart(position.child, progress)
            }
        }
    }

    companion object {
        private const val TAG = "KW_BasePlayRecorder"
    }
}
