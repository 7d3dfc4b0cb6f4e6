/*
 * Keeps playback progress in memory for each user, then for each kind of item, then by item id,
 * and persists the whole structure through the inherited load and save under "playRecord.json".
 * updateRecord, getResumePosition, getResumePositionOrNull and removeRecord all go through
 * getRecorderByType, which picks one per-kind map from the current user's record. loadRecords
 * should run before any reads so that saved progress is restored. Changes stay in memory until
 * saveRecords writes the live map.
 */
package com.torleren.module

import android.content.Context
import android.util.SparseArray
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.course.Lesson
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.LogDispatcher

/**
 * 播放记录管理器
 */
object PlayRecordUtil : LocalJsonCache<SparseArray<PlayRecordUtil.UserRecord>>(
    TypedJsonSerializer(
        type = object : TypeToken<SparseArray<PlayRecordUtil.UserRecord>>() {}.type
    ), "playRecord.json"
) {

    /**
     * 视频记录
     */
    @Keep
    data class LastUpdateInfo(
        /**
         * 视频或课程id
         */
        val id: Int,
        /**
         * 更新时间
         */
        var updateTimestamp: Long = 0,
        /**
         * 播放位置
         */
        var playPosition: Long = 0,
        /**
         * 总时长
         */
        val duration: Long = 0,
    )

    @Keep
    data class UserRecord(
        /**
         * 视频播放集合
         */
        val videoRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        /**
         * 直播播放集合
         */
        val liveRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        /**
         * 课程播放集合
         */
        val courseRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        /**
         * 课时播放集合
         */
        val lessonRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        /**
         * 其他数据
         */
        val other: SparseArray<LastUpdateInfo> = SparseArray(),
    )

    private val records = SparseArray<UserRecord>()

    private const val TAG = "KW_PlayRecordUtil"

    /**
     * 获取当前用户播放记录
     */
    fun getCurrentUserRecord(): UserRecord {
        // With no logged-in user the uid falls back to 0, so all anonymous playback shares the
        // record at key 0.
        val uid = ServiceLocator.userHolder.user?.uid ?: 0
        // A missing record is created and stored before it is returned, so changes made through
        // the returned object are kept in records.
        return records.get(uid) ?: UserRecord().apply { records.put(uid, this) }
    }

    private fun getRecorderByType(obj: IdGetter): SparseArray<LastUpdateInfo> {
        val record = getCurrentUserRecord()
        // Course and CourseVideoDetailWrapper share courseRecorder, so entries from the two with
        // equal ids overwrite each other.
        return when (obj) {
            is VideoDetailInfo -> record.videoRecorder
            is LiveDetailInfo -> record.liveRecorder
            is Course -> record.courseRecorder
            is CourseVideoDetailWrapper -> record.courseRecorder
            is Lesson -> record.lessonRecorder
            else -> {
                LogDispatcher.warn(
                    TAG,
                    "getCurrentUserRecorderByType: $obj",
                    IllegalArgumentException("No support type: ${obj.javaClass}")
                )
                // Unsupported types are still recorded, but all of them share this one map keyed
                // only by id.
                record.other
            }
        }
    }

    /**
     * 更新播放记录
     */
    fun updateRecord(getter: IdGetter, playPosition: Long, duration: Long) {
        // A negative position deletes the entry instead of storing it.
        if (playPosition < 0) {
            removeRecord(getter)
            return
        }

        val recorderByType = getRecorderByType(getter)
        // duration is set only when the entry is created, so later calls keep the first duration.
        // For example, creating it with 600000 and then passing 0 keeps 600000.
        val lastUpdate = recorderByType.get(getter.id)
            ?: LastUpdateInfo(getter.id, duration = duration).also { recorderByType.put(getter.id, it) }
        lastUpdate.updateTimestamp = System.currentTimeMillis()
        lastUpdate.playPosition = playPosition
    }

    /**
     * 获取视频播放记录播放位置
     * @return Long 不存在、不超过5秒或接近结尾则返回 0，否者返回播放进度位置
     */
    fun getResumePosition(obj: IdGetter): Long {
        val pInfo = getRecorderByType(obj).get(obj.id)

        // For example, with duration 600000: position 580000 is at or past 570000 and returns 0,
        // position 4000 returns 0, and position 120000 is returned. When duration is 0 the end
        // check is skipped.
        return if (null == pInfo ||
            ((pInfo.duration > 0 && pInfo.playPosition >= (pInfo.duration - 30000/*30s*/)) ||
                    pInfo.playPosition <= 5000/*5s*/)
        ) 0L else pInfo.playPosition
    }

    /**
     * 获取视频播放记录播放位置
     * @return Long 无播放记录则为为null，否者返回播放进度位置
     */
    fun getResumePositionOrNull(obj: IdGetter): Long? {
        // Returns the raw stored position without the start and end thresholds that
        // getResumePosition applies.
        return getRecorderByType(obj).get(obj.id)?.playPosition
    }

    /**
     * 移除视频播放记录
     */
    fun removeRecord(getter: IdGetter) {
        getRecorderByType(getter).remove(getter.id)
    }

    /**
     * 加载全部记录
     */
    fun loadRecords(context: Context) {
        // Entries are merged: users in the file replace in-memory ones with the same uid, and
        // other in-memory users remain. A null load changes nothing.
        load(context)?.let { load ->
            for (i in 0 until load.size()) {
                records.put(load.keyAt(i), load.valueAt(i))
            }
        }
    }

    /**
     * 保存全部记录
     */
    fun saveRecords(context: Context) {
        save(context, records)
    }

}
