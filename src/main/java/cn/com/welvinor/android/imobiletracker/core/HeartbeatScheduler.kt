package cn.com.welvinor.android.imobiletracker.core

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * All heartbeats run on one non-daemon Timer thread. At most one task is pending at a time, and
 * heartTask is guarded by lockObject.
 */
object HeartbeatScheduler {
    private var ready = false
    var running = false
    private val stateLock = ReentrantReadWriteLock()
    private var heartTask: TimerTask? = null
    var lastTick = 0L
    private var offsetMillis = System.currentTimeMillis()
    private var lastCheck = System.currentTimeMillis()
    var startTime = System.currentTimeMillis()
    private val timer = Timer("irs_heart", false)
    private val lockObject = Any()
    private var firstRun = false

    fun setOffset(offset: Long) {
        offsetMillis = offset
    }

    fun runCheck() {
        // When isFirstRun is false, the larger of the two intervals is used. Otherwise
        // heartbeatInterval is used.
        val interval = if (!SessionTracker.isFirstRun) {
            if (ConfigManager.heartbeatIntervalWhenInBackground > ConfigManager.heartbeatInterval) {
                ConfigManager.heartbeatIntervalWhenInBackground
            } else {
                ConfigManager.heartbeatInterval
            }
        } else {
            ConfigManager.heartbeatInterval
        }

        // This branch runs only until ready is set. It decides whether sending is enabled,
        // schedules the first heartbeat, then marks ready under the write lock so later calls take
        // the other branches.
        if (!isReady()) {
            // True if config differs from a default ClientEvent, no request was ever made, the day
            // changed since the last request, or "cscidwas" is set.
            firstRun = ConfigManager.lastConfigInfo != ClientEvent() || ConfigManager.lastRequestTime == 0L || DeviceUtils.isDayChanged(Date(ConfigManager.lastRequestTime)) || ConfigManager.get("cscidwas", false)
            lastTick = interval.toLong()
            
            if (SessionTracker.isFirstRun || !ConfigManager.sendHeartbeatWhenInBackground) {
                // Flag 2 makes the period lastTick, so the first tick comes after one interval and
                // then repeats every interval.
                scheduleWithFlags(lastTick, 0L, 2)
            }
            
            // This is the time left until dataSyncInterval has passed since uniqueIdTime, or 0 if
            // it has passed or was never set. With an interval of 600000 and a gap of 200000, it
            // gives 400000.
            val needSync = if (ConfigManager.uniqueIdTime != 0L) {
                val gap = System.currentTimeMillis() - ConfigManager.uniqueIdTime
                if (gap < ConfigManager.dataSyncInterval) {
                    ConfigManager.dataSyncInterval - gap
                } else {
                    0L
                }
            } else {
                0L
            }
            // With a fraction of 0.8 and an interval of 600000, any remaining time under 480000
            // starts a sync.
            val willSync = needSync < (ConfigManager.dataSyncInterval * ConfigManager.percentOfCollectTimeMax)
            
            if (firstRun) {
                DataUploader.enableSending()
                if (!ConfigManager.collectAppSettingA && (!ConfigManager.collectDeviceData || !willSync)) {
                    DataUploader.startFlushTask()
                }
            }
            
            if (willSync) {
                DataUploader.startDelayedSend(true)
            }
            
            try {
                stateLock.writeLock().lock()
                ready = true
            } finally {
                try {
                    stateLock.writeLock().unlock()
                } catch (ignored: Throwable) {
                }
            }
        } else if (ConfigManager.sendHeartbeatWhenInBackground && !SessionTracker.isFirstRun) {
            cancelScheduled()
        } else if (!isScheduled()) {
            lastTick = interval.toLong()
            // Flag 3 sets both bits: the first tick fires at once, then repeats every interval.
            scheduleWithFlags(0L, 0L, 3)
        } else if (interval != lastTick) {
            lastTick = interval.toLong()
            reschedule()
        }
    }

    fun onAppStart() {
        if (SessionTracker.isFirstRun) {
            SessionTracker.tick()
        } else {
            SessionTracker.touch()
        }
        CacheUploader.uploadLatest()
        ConfigManager.launchCount++
    }

    fun reschedule() {
        cancelScheduled()
        val now = System.currentTimeMillis()
        // The delay is measured from offsetMillis, which is the last tick time. Last tick at 1000,
        // period 30000 and now 11000 give a delay of 20000. A negative delay is clamped to 0
        // later.
        scheduleWithFlags(lastTick + offsetMillis - now, 0L, 2)
    }

    fun isScheduled(): Boolean {
        val didSchedule: Boolean
        synchronized(lockObject) {
            didSchedule = heartTask != null
        }
        return didSchedule
    }

    /**
     * Returns true only when a pending task was cancelled. The Timer itself stays usable for later
     * schedules.
     */
    fun cancelScheduled(): Boolean {
        synchronized(lockObject) {
            val task = heartTask
            if (task != null) {
                task.cancel()
                heartTask = null
                return true
            }
        }
        return false
    }

    /**
     * isNewDay updates lastCheck on every call, so the daily reset runs once per day change.
     */
    fun checkDaily(): Boolean {
        if (isNewDay()) {
            SessionTracker.enableAllFlags()
            CacheUploader.refreshCache()
            EventStore.updateSession()
            EventSender.onNewDay()
            if (SessionTracker.isFirstRun) {
                DataUploader.enableSending()
            }
            if (ConfigManager.get("csndca", false)) {
                DataUploader.startFlushTask()
            }
            return true
        }
        return false
    }

    fun flushReports() {
        EventSender.flushReports()
    }

    /**
     * Errors are swallowed, because an exception escaping a TimerTask would terminate the Timer
     * and stop all later heartbeats.
     */
    fun runTask() {
        try {
            if (!checkDaily()) {
                if (SessionTracker.isFirstRun) {
                    SessionTracker.tick()
                    SessionTracker.lastKeyValue?.let {
                        EventStore.recordEvent(it.first, it.second)
                    }
                } else {
                    SessionTracker.touch()
                }
                CacheUploader.uploadLatest()
            }
        } catch (ignored: Throwable) {
        }
    }

    fun syncFlags() {
        try {
            // Each check tests whether the time left in an interval, measured from the last tick,
            // is under the fraction. When both hold, one startDelayedSend(true) replaces the
            // separate calls.
            val syncA = ConfigManager.collectAppSettingA && ConfigManager.appSessionInterval - Math.abs(offsetMillis - ConfigManager.uniqueId) < ConfigManager.appSessionInterval * ConfigManager.percentOfCollectTimeMax
            val cAppSetting = syncA
            val syncB = ConfigManager.collectDeviceData && ConfigManager.dataSyncInterval - Math.abs(offsetMillis - ConfigManager.uniqueIdTime) < ConfigManager.dataSyncInterval * ConfigManager.percentOfCollectTimeMax
            
            if (cAppSetting && syncB) {
                DataUploader.startDelayedSend(true)
            } else {
                if (cAppSetting) {
                    CacheUploader.schedule()
                }
                if (syncB) {
                    DataUploader.startDelayedSend(false)
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun isNewDay(): Boolean {
        synchronized(lockObject) {
            val changed = DeviceUtils.isDayChanged(Date(lastCheck))
            lastCheck = System.currentTimeMillis()
            return changed
        }
    }

    /**
     * The read lock lets callers check ready concurrently while runCheck sets it once under the
     * write lock.
     */
    fun isReady(): Boolean {
        return try {
            stateLock.readLock().lock()
            ready
        } finally {
            try {
                stateLock.readLock().unlock()
            } catch (ignored: Throwable) {
            }
        }
    }

    fun storeEvent(event: String) {
        EventStore.saveEvent(SessionTracker.getSessionId(event), event)
    }

    /**
     * Bit 1 forces a zero delay. Bit 2 replaces the period with lastTick.
     */
    private fun scheduleWithFlags(delay: Long, period: Long, flags: Int) {
        scheduleTimer(if ((flags and 1) != 0) 0L else delay, if ((flags and 2) != 0) lastTick else period)
    }

    private fun scheduleTimer(delay: Long, period: Long) {
        synchronized(lockObject) {
            if (heartTask == null) {
                heartTask = object : TimerTask() {
                    override fun run() {
                        try {
                            // The tick time is recorded first, so syncFlags and reschedule measure
                            // from this tick.
                            setOffset(System.currentTimeMillis())
                            runTask()
                            syncFlags()
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                // Schedules only when no task is pending. Timer rejects negative values, so a
                // negative delay becomes 0 and a negative period becomes 10000 ms.
                timer.schedule(heartTask!!, if (delay < 0) 0L else delay, if (period < 0) 10000L else period)
            }
        }
    }
}
