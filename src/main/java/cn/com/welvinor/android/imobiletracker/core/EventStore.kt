/*
 * Stores activity records per app key and client key in FileStore, either adding a new record or
 * extending the newest matching one. recordEvent extends or creates a record, saveEvent always
 * appends one, and updateSession splits a record that crosses a day boundary into a closed part
 * and a continuation. All three do nothing unless ConfigManager.collectTimeAllowed is true.
 * currentId is shared state behind a read-write lock, and saveEvent writes it.
 */
package cn.com.welvinor.android.imobiletracker.core

import java.util.Date
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

object EventStore {

    private val lock = ReentrantLock()
    private val rwLock = ReentrantReadWriteLock()

    /**
     * Reads take the read lock and writes take the write lock, so concurrent readers never see a
     * half-set value.
     */
    var currentId: String = ""
        get() {
            rwLock.readLock().lock()
            try {
                return field
            } finally {
                try {
                    rwLock.readLock().unlock()
                } catch (t: Throwable) {}
            }
        }
        set(value) {
            rwLock.writeLock().lock()
            try {
                field = value
            } finally {
                try {
                    rwLock.writeLock().unlock()
                } catch (t: Throwable) {}
            }
        }

    /**
     * When another thread holds the lock, this call returns at once and drops the update. The
     * finally block then calls unlock without owning the lock; that throws
     * IllegalMonitorStateException, which the catch swallows. The scan runs from the end, so the
     * newest record for the pair is the one extended. Errors from FileStore are not caught here.
     */
    fun recordEvent(appKey: String, clientKey: String) {
        try {
            if (!lock.tryLock()) {
                return
            }
            if (!ConfigManager.collectTimeAllowed) {
                return
            }
            val entries = FileStore.listFEntries()
            var match: Pair<String, ActivityEvent>? = null
            for (i in entries.indices.reversed()) {
                val pair = entries[i]
                if (pair.second.appKey == appKey && pair.second.clientKey == clientKey) {
                    match = pair
                    break
                }
            }
            if (match != null) {
                val (path, event) = match
                val updated = event.copy(endTime = System.currentTimeMillis())
                FileStore.restoreFile(path, updated)
            } else {
                val newEvent = ActivityEvent(appKey, clientKey)
                FileStore.saveWithCurrentTime(newEvent)
            }
        } finally {
            try {
                lock.unlock()
            } catch (t: Throwable) {}
        }
    }

    /**
     * Always appends a new record without looking for an existing one, and records appKey as
     * currentId. Any error is swallowed.
     */
    fun saveEvent(appKey: String, clientKey: String) {
        try {
            if (!ConfigManager.collectTimeAllowed) {
                return
            }
            currentId = appKey
            val event = ActivityEvent(appKey, clientKey)
            FileStore.saveWithCurrentTime(event)
        } catch (t: Throwable) {}
    }

    /**
     * Uses the last key pair from SessionTracker and that pair's newest record. It acts only when
     * the record started on an earlier day. If the end is also on an earlier day, it stops unless
     * this is the first run.
     */
    fun updateSession() {
        try {
            if (!ConfigManager.collectTimeAllowed) {
                return
            }
            val entries = FileStore.listFEntries()
            val last = SessionTracker.lastKeyValue ?: return
            val (appKey, clientKey) = last
            var match: Pair<String, ActivityEvent>? = null
            for (i in entries.indices.reversed()) {
                val pair = entries[i]
                if (pair.second.appKey == appKey && pair.second.clientKey == clientKey) {
                    match = pair
                    break
                }
            }
            if (match == null) {
                return
            }
            val (path, event) = match
            val startChanged = DeviceUtils.isDayChanged(Date(event.startTime))
            val endChanged = DeviceUtils.isDayChanged(Date(event.endTime))
            if (startChanged) {
                if (endChanged && !SessionTracker.isFirstRun) {
                    return
                }
                // Example: a record from 23:50 to 00:10 becomes one part ending at 23:59:59.999
                // and a new part starting at midnight and ending now. The one millisecond gap
                // keeps the two parts from overlapping.
                val dayEnd = DeviceUtils.getDayStartMillis() - 1
                val nextDayStart = DeviceUtils.getDayStartMillis()
                val truncated = event.copy(endTime = dayEnd, sentTime = dayEnd)
                val continued = event.copy(
                    startTime = nextDayStart,
                    endTime = System.currentTimeMillis(),
                    sentTime = System.currentTimeMillis(),
                    date = DeviceUtils.formatDate(Date())
                )
                // The original file is rewritten with the truncated record before the continuation
                // is appended.
                FileStore.restoreFile(path, truncated)
                FileStore.saveWithCurrentTime(continued)
            }
        } catch (t: Throwable) {}
    }
}
