/*
 * Holds process-wide session state as a singleton. The state covers a foreground flag, a session
 * counter, accumulated foreground and active durations, two page flags, a data switch and a map
 * from page keys to generated session ids. Most field groups have their own read-write lock:
 * getters take the read side and mutators the write side. initialize seeds the timestamps and
 * state from the device. onForegroundChanged then drives the transitions, folding elapsed time
 * into the durations and coordinating HeartbeatScheduler, CacheUploader, EventStore and
 * DataUploader. Single-thread executors are exposed so callers can queue work that runs in order.
 */
package cn.com.welvinor.android.imobiletracker.core

import android.content.Context

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 会话跟踪器，负责管理应用的会话生命周期
 * 跟踪用户在应用中的活动状态，包括前后台切换、活动时长等
 */
object SessionTracker {

    private const val TAG = "IMT"

    /**
     * This is a single-thread executor, so tasks run one at a time in submission order.
     * NetworkReceiver submits here, while ActivityTracker uses secondaryExecutor.
     */
    val primaryExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val secondaryExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val tertiaryExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // 应用上下文弱引用，避免内存泄漏
    private var contextRef: WeakReference<Context?>? = null
    /**
     * Holds the key from DeviceUtils.generateAppKey and is returned by deviceId.
     */
    private var category: String = ""
    /**
     * Becomes true only when the device reported a definite foreground state at initialize. After
     * that, markNotFirstRun no longer changes anything.
     */
    private var initialized = false

    // 会话相关时间记录
    private var firstRun = true           // 是否处于前台
    /**
     * Mirrors firstRun at initialize and at reset, with 1 when in the foreground and 0 otherwise.
     * It goes up on each return to the foreground and back down when that return starts a new
     * session after a timeout.
     */
    private var count = 1                 // 活动数量计数器
    private var foregroundDuration: Long = 0 // 前台持续时间
    /**
     * This is the baseline for foreground time. addForegroundTime adds now minus this value, then
     * moves the baseline to now.
     */
    private var startTime: Long = 0          // 前台计时起点
    private var activeDuration: Long = 0     // 活跃持续时间
    /**
     * This is the baseline for active time, used the same way by addActiveTime.
     */
    private var lastTickTime: Long = 0       // 上次时钟滴答时间
    private var lastActiveTime: Long = 0     // 上次活跃时间
    private var autoPageEnabled: Boolean = true // 自动页面跟踪启用标志
    private var pageEnabled: Boolean = true     // 页面跟踪启用标志
    private var dataEnabled: Boolean = true     // 数据收集启用标志
    private var timeoutCount: Int = 0         // 超时次数计数

    // 并发控制锁
    private val stateLock: ReadWriteLock = ReentrantReadWriteLock()
    private val countLock: ReadWriteLock = ReentrantReadWriteLock()
    private val foregroundLock: ReadWriteLock = ReentrantReadWriteLock()
    private val activeLock: ReadWriteLock = ReentrantReadWriteLock()
    private val keyLock: ReadWriteLock = ReentrantReadWriteLock()
    private val activeTimeLock: ReadWriteLock = ReentrantReadWriteLock()
    private val flagLock: ReadWriteLock = ReentrantReadWriteLock()
    private val dataLock: ReadWriteLock = ReentrantReadWriteLock()
    private val timeoutLock: ReadWriteLock = ReentrantReadWriteLock()
    private val contextLock: ReadWriteLock = ReentrantReadWriteLock()

    // 键值存储，用于跟踪页面会话
    private val keyValues: MutableMap<String, String> = LinkedHashMap<String, String>()
    /**
     * Records the order in which putKey added keys, so lastKeyValue returns the most recently put
     * page. getSessionId adds to keyValues without touching this list.
     */
    private val keyOrder: MutableList<String> = ArrayList<String>()

    /**
     * 初始化跟踪器
     * @param context 应用上下文
     */
    @JvmStatic
    fun initialize(context: Context) {
        // All three time baselines and ConfigManager.sessionStartTime start from the same instant,
        // so the first tick measures from initialization.
        category = DeviceUtils.generateAppKey(context)
        val currentTime = System.currentTimeMillis()
        lastTickTime = currentTime
        lastActiveTime = currentTime
        startTime = currentTime
        ConfigManager.sessionStartTime = lastActiveTime
        val isForeground = DeviceUtils.isAppForeground(context)
        // A null result means the state is unknown. firstRun then stays true, count stays 1 and
        // initialized stays false, so the first activity's markNotFirstRun can still clear them.
        if (isForeground != null) {
            initialized = true
            firstRun = isForeground
            count = if (firstRun) 1 else 0
        }
    }

    val deviceId: String
        get() = category
    /**
     * 设置上下文
     * @param context 应用上下文
     */
    @JvmStatic
    fun setContext(context: Context) {
        try {
            // A context is stored only while none is reachable. Because the getter returns null
            // once the weak referent is collected, a later call can store a new one.
            if (this.context != null) {
                return
            }
            contextLock.writeLock().lock()
            try {
                contextRef = WeakReference(context)
            } finally {
                contextLock.writeLock().unlock()
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Each getter below takes its group's read lock, so a read never overlaps a write from the
     * same group.
     */
    val isFirstRun: Boolean
        get() {
            stateLock.readLock().lock()
            try {
                return firstRun
            } finally {
                stateLock.readLock().unlock()
            }
        }

    val activityCount: Int
        get() {
            countLock.readLock().lock()
            try {
                return count
            } finally {
                countLock.readLock().unlock()
            }
        }

    val sessionForegroundDuration: Long
        get() {
            foregroundLock.readLock().lock()
            try {
                return foregroundDuration
            } finally {
                foregroundLock.readLock().unlock()
            }
        }

    val sessionActiveDuration: Long
        get() {
            activeLock.readLock().lock()
            try {
                return activeDuration
            } finally {
                activeLock.readLock().unlock()
            }
        }

    val sessionLastActiveTime: Long
        get() {
            activeTimeLock.readLock().lock()
            try {
                return lastActiveTime
            } finally {
                activeTimeLock.readLock().unlock()
            }
        }

    val isAutoPageEnabled: Boolean
        get() {
            flagLock.readLock().lock()
            try {
                return autoPageEnabled
            } finally {
                flagLock.readLock().unlock()
            }
        }

    val isPageEnabled: Boolean
        get() {
            flagLock.readLock().lock()
            try {
                return pageEnabled
            } finally {
                flagLock.readLock().unlock()
            }
        }

    val isDataEnabled: Boolean
        get() {
            dataLock.readLock().lock()
            try {
                return dataEnabled
            } finally {
                dataLock.readLock().unlock()
            }
        }

    val sessionTimeoutCount: Int
        get() {
            timeoutLock.readLock().lock()
            try {
                return timeoutCount
            } finally {
                timeoutLock.readLock().unlock()
            }
        }

    val context: Context?
        get() {
            contextLock.readLock().lock()
            try {
                if (contextRef != null) {
                    // The referent may already have been collected, in which case this returns
                    // null.
                    return contextRef!!.get()
                }
            } finally {
                contextLock.readLock().unlock()
            }
            return null
        }

    val lastKeyValue: Pair<String, String>?
        get() {
            keyLock.readLock().lock()
            try {
                // The pair is ordered as session id, then key, which matches the argument order of
                // EventStore.recordEvent.
                val key: String? = keyOrder.lastOrNull()
                val sessionId: String? = if (key != null) keyValues.get(key) else null
                return if (key != null && sessionId != null) Pair<String, String>(
                    sessionId,
                    key
                ) else null
            } finally {
                keyLock.readLock().unlock()
            }
        }

    /**
     * 清除状态标志并将计数归零（已由设备状态初始化时跳过）
     */
    @JvmStatic
    fun markNotFirstRun() {
        // This runs only when initialize could not learn the foreground state. It then marks the
        // app as not in the foreground and zeroes the counter.
        if (!initialized) {
            stateLock.writeLock().lock()
            try {
                firstRun = false
            } finally {
                stateLock.writeLock().unlock()
            }
            countLock.writeLock().lock()
            try {
                count = 0
            } finally {
                countLock.writeLock().unlock()
            }
        }
    }

    /**
     * 前台状态改变处理
     * @param isForeground 是否在前台
     */
    @JvmStatic
    fun onForegroundChanged(isForeground: Boolean) {
        // The action comes from comparing the stored flag with the new state. Stored false and new
        // true gives 1, a return to the foreground. Stored true and new false gives 2, going to
        // the background. Both true gives 3 and both false keeps 4; neither of these does anything
        // below.
        var action = 4
        stateLock.writeLock().lock()
        try {
            val currentFirstRun: Boolean = firstRun
            if (currentFirstRun && !isForeground || !currentFirstRun && isForeground) {
                firstRun = isForeground
                action =
                    if (currentFirstRun) 2 else 1
            } else if (currentFirstRun && isForeground) {
                action = 3
            }
        } finally {
            stateLock.writeLock().unlock()
        }
        when (action) {
            1 -> {
                // On return to the foreground, the counter goes up and startTime restarts at now.
                // Active time is accumulated up to that moment.
                incrementActivityCount()
                startTime = System.currentTimeMillis()
                addActiveTime(startTime)
                DeviceUtils.isAppForeground(context)
                var delta: Long
                // The heartbeat is rescheduled at the foreground interval when none is scheduled
                // or when the scheduled interval differs.
                if (HeartbeatScheduler.isScheduled()) {
                    delta = HeartbeatScheduler.lastTick
                    if (delta != ConfigManager.heartbeatInterval) {
                        HeartbeatScheduler.lastTick = ConfigManager.heartbeatInterval
                        HeartbeatScheduler.reschedule()
                    }
                } else {
                    HeartbeatScheduler.lastTick = ConfigManager.heartbeatInterval
                    HeartbeatScheduler.reschedule()
                }
                // This measures the time in the background since case 2 stamped
                // HeartbeatScheduler.startTime. For example, with a sessionTimeout of 30000,
                // leaving at t=0 and returning at t=45000 gives 45000 > 30000, which starts a new
                // session. The counter increment is undone, the timeout count goes up, the state
                // is reset and the data is sent and flushed.
                delta = System.currentTimeMillis() - HeartbeatScheduler.startTime
                if (delta > ConfigManager.sessionTimeout) {
                    decrementActivityCount()
                    CacheUploader.uploadLatest()
                    timeoutLock.writeLock().lock()
                    try {
                        ++timeoutCount
                    } finally {
                        timeoutLock.writeLock().unlock()
                    }
                    resetState(false)
                    EventSender.send(true)
                    CacheUploader.flushCache()
                }
                if (!HeartbeatScheduler.checkDaily()) {
                    CacheUploader.uploadLatest()
                }
                // The auto-page and page flags are switched back on at every return to the
                // foreground.
                enableAllFlags()
            }

            2 -> {
                // This folds the foreground and active time up to now into the durations before
                // the background state begins.
                tick()
                // Any result other than false, meaning true or unknown, lets the heartbeat change.
                // It is cancelled when the background-heartbeat option is set. Otherwise it is
                // slowed to the background interval, but only if that interval is longer.
                if (DeviceUtils.isAppForeground(context) != false) {
                    if (ConfigManager.sendHeartbeatWhenInBackground) {
                        HeartbeatScheduler.cancelScheduled()
                    } else if (ConfigManager.heartbeatIntervalWhenInBackground > ConfigManager.heartbeatInterval) {
                        HeartbeatScheduler.lastTick = ConfigManager.heartbeatIntervalWhenInBackground
                        HeartbeatScheduler.reschedule()
                    }
                }
                // This timestamp is what case 1 later compares against sessionTimeout.
                HeartbeatScheduler.startTime = System.currentTimeMillis()
                EventStore.currentId = ""
                if (!HeartbeatScheduler.checkDaily()) {
                    // The most recently put page is recorded under its session id when leaving the
                    // foreground.
                    val lastKeyValue = this.lastKeyValue
                    if (null != lastKeyValue) {
                        EventStore.recordEvent(lastKeyValue.first, lastKeyValue.second)
                    }
                    CacheUploader.uploadLatest()
                }
                // running is set before the delayed send starts, so a later background switch
                // does not start a second one.
                if (!HeartbeatScheduler.running) {
                    // The delayed send needs both the background-send option and the device-data
                    // option.
                    if (ConfigManager.sendDataInBackground && ConfigManager.collectDeviceData) {
                        HeartbeatScheduler.running = true
                        DataUploader.startDelayedSend(false)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 禁用自动页面跟踪
     */
    fun disableAutoPage() {
        flagLock.writeLock().lock()
        try {
            autoPageEnabled = false
        } finally {
            flagLock.writeLock().unlock()
        }
    }

    /**
     * 禁用页面跟踪
     */
    fun disablePageEnabled() {
        flagLock.writeLock().lock()
        try {
            pageEnabled = false
        } finally {
            flagLock.writeLock().unlock()
        }
    }

    /**
     * 启用所有标志
     */
    fun enableAllFlags() {
        flagLock.writeLock().lock()
        try {
            autoPageEnabled = true
            pageEnabled = true
        } finally {
            flagLock.writeLock().unlock()
        }
    }

    /**
     * 重启会话
     */
    @JvmStatic
    fun restartSession() {
        // A restart moves the time baselines to the start of the current day rather than to
        // startTime.
        resetState(true)
    }

    /**
     * 时钟滴答，更新活跃时间
     * @return 当前时间戳
     */
    @JvmStatic
    fun tick(): Long {
        // Foreground time and active time are both brought up to the same instant, and that
        // instant is returned.
        val currentTime = System.currentTimeMillis()
        addForegroundTime(currentTime)
        addActiveTime(currentTime)
        return currentTime
    }

    /**
     * 更新活跃时间
     */
    @JvmStatic
    fun touch() {
        // Only active time is advanced; foreground time is left alone.
        addActiveTime(System.currentTimeMillis())
    }

    /**
     * 增加活动计数
     * @return 增加前的计数值
     */
    private fun incrementActivityCount(): Int {
        countLock.writeLock().lock()
        try {
            // This returns the value before the increment, as the postfix operator does.
            return count++
        } finally {
            countLock.writeLock().unlock()
        }
    }

    /**
     * 减少活动计数
     * @return 减少前的计数值
     */
    private fun decrementActivityCount(): Int {
        countLock.writeLock().lock()
        try {
            return count--
        } finally {
            countLock.writeLock().unlock()
        }
    }

    /**
     * 重置状态
     * @param isRestart 是否为重启
     */
    private fun resetState(isRestart: Boolean) {
        countLock.writeLock().lock()
        try {
            // isFirstRun takes stateLock's read side while countLock is held. After case 1, the
            // flag is true, so the counter becomes 1.
            count = if (isFirstRun) 1 else 0
        } finally {
            countLock.writeLock().unlock()
        }
        foregroundLock.writeLock().lock()
        try {
            foregroundDuration = 0L
            if (isRestart) {
                // Without a restart, startTime keeps its value. In case 1 it was set to now just
                // before, so the baselines all become the moment of return.
                startTime = DeviceUtils.getDayStartMillis()
            }
        } finally {
            foregroundLock.writeLock().unlock()
        }
        activeLock.writeLock().lock()
        try {
            activeDuration = 0L
            lastTickTime = if (isRestart) DeviceUtils.getDayStartMillis() else startTime
        } finally {
            activeLock.writeLock().unlock()
        }
        // The last-active time uses the same baseline as active time.
        val currentTime = if (isRestart) DeviceUtils.getDayStartMillis() else startTime
        activeTimeLock.writeLock().lock()
        try {
            lastActiveTime = currentTime
        } finally {
            activeTimeLock.writeLock().unlock()
        }
        // In the foreground both durations start counting from the new baseline. For example,
        // after restartSession, tick adds the time from the day start to now into both durations.
        // Otherwise only active time moves.
        if (isFirstRun) {
            tick()
        } else {
            touch()
        }
    }

    /**
     * 增加前台时间
     * @param currentTime 当前时间
     */
    private fun addForegroundTime(currentTime: Long) {
        foregroundLock.writeLock().lock()
        try {
            // For example, with startTime 1000 and currentTime 4000, the duration grows by 3000
            // and the baseline becomes 4000.
            foregroundDuration += currentTime - startTime
            startTime = currentTime
        } finally {
            foregroundLock.writeLock().unlock()
        }
    }

    /**
     * 增加活跃时间
     * @param currentTime 当前时间
     */
    private fun addActiveTime(currentTime: Long) {
        activeLock.writeLock().lock()
        try {
            activeDuration += currentTime - lastTickTime
            lastTickTime = currentTime
        } finally {
            activeLock.writeLock().unlock()
        }
    }

    /**
     * 获取页面对应的会话ID，不存在时生成
     * @param key 键名
     * @return 会话ID
     */
    fun getSessionId(key: String): String {
        keyLock.writeLock().lock()
        try {
            // Ids are created on first lookup and kept for later lookups. Keys added here are not
            // put into keyOrder.
            var sessionId: String? = keyValues.get(key)
            if (sessionId == null) {
                // The current time is part of the hashed input, so the same page gets a different
                // id each time a fresh one is made.
                sessionId = Signer.hash(key + System.currentTimeMillis())
                keyValues.put(key, sessionId)
            }
            return sessionId
        } finally {
            keyLock.writeLock().unlock()
        }
    }

    /**
     * 设置数据收集启用状态
     * @param enabled 是否启用
     */
    fun setDataEnabled(enabled: Boolean) {
        dataLock.writeLock().lock()
        try {
            dataEnabled = enabled
        } finally {
            dataLock.writeLock().unlock()
        }
    }

    /**
     * 移除键
     * @param key 键名
     */
    fun removeKey(key: String) {
        keyLock.writeLock().lock()
        try {
            keyValues.remove(key)
            keyOrder.remove(key)
        } finally {
            keyLock.writeLock().unlock()
        }
    }

    /**
     * 添加键
     * @param key 键名
     */
    fun putKey(key: String) {
        keyLock.writeLock().lock()
        try {
            // Putting an existing key moves it to the end of the order and replaces its id, so the
            // key appears in keyOrder only once.
            if (keyValues.get(key) != null) {
                keyOrder.remove(key)
            }
            keyValues.put(key, Signer.hash(key + System.currentTimeMillis()))
            keyOrder.add(key)
        } finally {
            keyLock.writeLock().unlock()
        }
    }
}
