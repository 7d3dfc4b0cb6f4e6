/*
 * Keeps daily watch-time totals keyed by date in the local growthRecord.json cache and links them
 * to the server's growth history. buildRecordSnapshot merges StopwatchManager's current totals
 * into today's cached entry and drops empty days. saveRecords only writes that snapshot.
 * syncGrowthRecords uploads it and, on a successful reply, removes the uploaded timing nodes from
 * the stopwatches and clears the cache. loadGrowthHistory syncs first, then requests history for
 * the most recently updated courses and videos.
 */
package com.torleren.module

import android.content.Context
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.core.util.valueIterator
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.bean.growth.EveryDayRecord
import com.torleren.bean.growth.GrowthHistory
import com.torleren.bean.growth.plus
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.Stopwatch
import com.torleren.util.kotlin.formatTimestamp

object GrowthRecordRepository : LocalJsonCache<Map<String, EveryDayRecord>>(
    TypedJsonSerializer(type = object : com.google.gson.reflect.TypeToken<Map<String, EveryDayRecord>>() {}.type), "growthRecord.json"
) {

    private const val DATE_PATTERN = "yyyy-MM-dd"

    private const val MAX_RECENT_COURSES = 3

    // Keys use the yyyy-MM-dd form, so each calendar day maps to one entry.
    private fun todayKey() = formatTimestamp(System.currentTimeMillis(), DATE_PATTERN)

    /**
     * 先上报本地的计时记录，再获取最近3门课程、最近30个视频的成长记录。
     */
    suspend fun loadGrowthHistory(context: Context): GrowthHistory? {
        // 先同步
        syncGrowthRecords(context)

        val currentRecord = PlayRecordUtil.getCurrentUserRecord()
        val topCourseIds = latestUpdates(currentRecord.courseRecorder, MAX_RECENT_COURSES).joinIds()
        val topVideoIds = latestUpdates(currentRecord.videoRecorder, 30).joinIds()
        return ServiceLocator.userApiService.fetchGrowthHistory(topCourseIds, topVideoIds).awaitLocalResult()?.apply {
            // Only three course ids are sent, so this flag tells the caller whether more exist;
            // five recorded courses give true.
            hasMoreCourse = currentRecord.courseRecorder.size() > MAX_RECENT_COURSES
        }
    }

    suspend fun fetchHistory(): GrowthHistory? {
        // Sends every recorded course, newest first, and no video ids.
        return ServiceLocator.userApiService.fetchGrowthHistory(latestUpdates(PlayRecordUtil.getCurrentUserRecord().courseRecorder, Int.MAX_VALUE).joinIds(), null).awaitLocalResult()
    }

    private fun syncGrowthRecords(context: Context): Map<String, EveryDayRecord> {
        val (syncRecords, syncRecordDetails) = buildRecordSnapshot(context)
        if (syncRecords.isNotEmpty()) {
            val json = ServiceLocator.gson.toJson(syncRecords)
            val call = ServiceLocator.userApiService.recordGrowth(json)
            try {
                // execute blocks the current thread, and any failure is swallowed, leaving the
                // cache for the next attempt.
                val sync = call.execute()
                if (sync.body()?.requestSuccess() == true) {
                    // Only a successful reply gets here; otherwise stopwatches and cache stay as
                    // they were and the same totals are sent again. Removing the uploaded nodes
                    // before clearing keeps them from being merged into a later snapshot a second
                    // time.
                    StopwatchManager.restoreRecordDetail(syncRecordDetails)//移除已上报的记录
                    clear(context) // 同步成功后清除本地缓存
                }
            } catch (e: Throwable) {
                RxJavaUtil.ignoreError(e)
            }
        }
        return syncRecords
    }

    fun saveRecords(context: Context) {
        val snapshot = buildRecordSnapshot(context).first
        save(context, snapshot)
    }

    private fun buildRecordSnapshot(context: Context): Pair<Map<String, EveryDayRecord>, Map<Class<out IdGetter>, SparseArray<List<Stopwatch.Node>>>> {
        val map = load(context)?.toMutableMap() ?: ArrayMap()
        val (todayRecord, recordDetails) = StopwatchManager.collectEveryDayRecord()

        // Adds today's live totals to whatever was cached under today's key, which may be absent.
        map[todayKey()] = todayRecord + map[todayKey()]

        // Copies into a new map, leaving out days whose record is empty.
        return ArrayMap<String, EveryDayRecord>(map.size).apply {
            map.forEach { (t, u) ->
                if (!u.isEmpty()) {
                    put(t, u)
                }
            }
        } to recordDetails
    }

    // Copies the values, sorts them newest first and keeps at most limit entries as a sublist
    // view.
    private fun latestUpdates(sa: SparseArray<PlayRecordUtil.LastUpdateInfo>, limit: Int): List<PlayRecordUtil.LastUpdateInfo> {
        // 把SparseArray转List, 按更新时间逆序降序
        return sa.valueIterator().asSequence().toCollection(ArrayList<PlayRecordUtil.LastUpdateInfo>(sa.size())).apply {
            if (size > 1) {
                sortWith(LastUpdateComparator())
            }
        }.let {
            if (it.size > limit) {
                it.subList(0, limit)
            } else it
        }
    }

    private object IdStringMapper : (PlayRecordUtil.LastUpdateInfo) -> CharSequence {
        override fun invoke(info: PlayRecordUtil.LastUpdateInfo): CharSequence = info.id.toString()
    }

    private class LastUpdateComparator : Comparator<PlayRecordUtil.LastUpdateInfo> {
        /**
         * The arguments are swapped to get descending order, so timestamps 100 and 200 sort as
         * 200, 100.
         */
        override fun compare(first: PlayRecordUtil.LastUpdateInfo, second: PlayRecordUtil.LastUpdateInfo) = compareValues(second.updateTimestamp, first.updateTimestamp)
    }

    // A null list gives null; ids are joined with the default ", " separator.
    private fun List<PlayRecordUtil.LastUpdateInfo>?.joinIds() = this?.joinToString(transform = IdStringMapper)

}
