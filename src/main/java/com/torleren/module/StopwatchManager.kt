/*
 * Tracks viewing time with one Stopwatch per id, kept in four SparseArrays by content type.
 * startWatch and stopWatch route an item to its array by runtime type and create the stopwatch on
 * first use. Unsupported types are logged and share one fallback stopwatch that is never reported.
 * collectEveryDayRecord snapshots every stopwatch into whole-second totals plus the timing nodes
 * behind them. restoreRecordDetail later subtracts exactly those nodes, so time recorded in
 * between is kept.
 */
package com.torleren.module

import android.os.SystemClock
import android.util.SparseArray
import androidx.annotation.IntRange
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.course.Lesson
import com.torleren.bean.growth.EveryDayRecord
import com.torleren.bean.growth.TypeRecord
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.LogDispatcher
import com.torleren.util.Stopwatch

object StopwatchManager {

    private const val TAG = "KW_StopwatchManager"

    private val videoWatches = SparseArray<Stopwatch>()

    private val liveWatches = SparseArray<Stopwatch>()

    private val courseWatches = SparseArray<Stopwatch>()

    private val lessonWatches = SparseArray<Stopwatch>()

    private fun getStopwatch(key: IdGetter): Stopwatch {
        val watches = when (key) {
            is VideoDetailInfo -> videoWatches
            is LiveDetailInfo -> liveWatches
            is Course -> courseWatches
            is CourseVideoDetailWrapper -> courseWatches
            is Lesson -> lessonWatches
            else -> null
        }

        if (watches == null) {
            LogDispatcher.warn(TAG, "getStopwatch: $key", IllegalArgumentException("No support type: ${key::class.java}"))
            // Logs the bad type but still returns a working stopwatch, so callers never get null.
            return fallbackWatch
        }

        // Ids are looked up within one type's array only, so a video and a course with equal ids
        // keep separate stopwatches.
        val id = key.id
        val stopwatch = watches[id]
        return stopwatch ?: run {
            val newStopwatch = Stopwatch()
            watches.put(id, newStopwatch)
            newStopwatch
        }
    }

    /**
     * Not stored in any array, so collectEveryDayRecord never reads it.
     */
    private val fallbackWatch = Stopwatch()

    /**
     * now defaults to the uptime clock; a value passed in must come from the same clock as the
     * other calls on that stopwatch.
     */
    fun startWatch(key: IdGetter, @IntRange(from = 0) now: Long = SystemClock.uptimeMillis()) = getStopwatch(key).start(now)

    fun stopWatch(key: IdGetter, @IntRange(from = 0) now: Long = SystemClock.uptimeMillis()) = getStopwatch(key).stop(now)

    /**
     * 获取每日统计信息
     */
    fun collectEveryDayRecord(): Pair<EveryDayRecord, Map<Class<out IdGetter>, SparseArray<List<Stopwatch.Node>>>> {

        val videoRecordDetails = SparseArray<List<Stopwatch.Node>>()
        val liveRecordDetails = SparseArray<List<Stopwatch.Node>>()
        val courseRecordDetails = SparseArray<List<Stopwatch.Node>>()
        val lessonRecordDetails = SparseArray<List<Stopwatch.Node>>()

        val videoRecord = ArrayList<TypeRecord>()
        val liveRecord = ArrayList<TypeRecord>()
        val courseRecord = ArrayList<TypeRecord>()
        val lessonRecord = ArrayList<TypeRecord>()

        arrayOf(
            Triple(this.videoWatches, videoRecordDetails, videoRecord),
            Triple(this.liveWatches, liveRecordDetails, liveRecord),
            Triple(this.courseWatches, courseRecordDetails, courseRecord),
            Triple(this.lessonWatches, lessonRecordDetails, lessonRecord)
        ).forEach { (watches, recordDetails, records) ->

            // 转换类型
            for (index in 0 until watches.size()) {
                val id = watches.keyAt(index)
                // Each stopwatch gives its total duration and the nodes that make it up.
                val (duration, nodes) = watches.valueAt(index).data
                // The nodes are kept by id so restoreRecordDetail can later subtract exactly what
                // was reported.
                recordDetails.put(id, nodes)
                // Integer division by 1000 truncates, so 2999 becomes 2.
                records.add(TypeRecord(id, duration / 1000))
            }

        }

        // Course details are keyed by Course::class.java only, which restoreRecordDetail looks up
        // for the course array.
        return EveryDayRecord(videoRecord, liveRecord, courseRecord, lessonRecord) to
                mapOf<Class<out IdGetter>, SparseArray<List<Stopwatch.Node>>>(
                    VideoDetailInfo::class.java to videoRecordDetails,
                    LiveDetailInfo::class.java to liveRecordDetails,
                    Course::class.java to courseRecordDetails,
                    Lesson::class.java to lessonRecordDetails
                )
    }

    /**
     * Maps each key and value pair in index order into a presized list.
     */
    inline fun <T, R> SparseArray<T>.mapWatches(block: (Int, T) -> R): List<R> {
        val destination = ArrayList<R>(this.size())
        for (index in 0 until size()) {
            destination.add(block(keyAt(index), valueAt(index)))
        }
        return destination
    }

    /**
     * 将已上报的记录[todayRecordDetail]从[videoWatches]、[liveWatches]、[courseWatches]、[lessonWatches]中移除
     */
    fun restoreRecordDetail(todayRecordDetail: Map<Class<out IdGetter>, SparseArray<List<Stopwatch.Node>>>) {
        arrayOf(
            Pair(this.videoWatches, VideoDetailInfo::class.java),
            Pair(this.liveWatches, LiveDetailInfo::class.java),
            Pair(this.courseWatches, Course::class.java),
            Pair(this.lessonWatches, Lesson::class.java)
        ).forEach { (watches, c) ->

            val recordDetails = todayRecordDetail[c] ?: return@forEach

            for (index in 0 until recordDetails.size()) {
                val id = recordDetails.keyAt(index)
                val nodes = recordDetails.valueAt(index)
                // 先找到原始待合并对象
                val base = watches[id]
                // An id with no stopwatch has nothing left to subtract.
                if (base != null) {
                    base.remove(nodes)

                    // An empty stopwatch is dropped, so it is not reported again as a zero record,
                    // and the next start creates a fresh one.
                    if (base.isEmpty) {
                        //base中没有数据了，移除
                        watches.remove(id)
                    }
                }

            }

        }

    }


}
