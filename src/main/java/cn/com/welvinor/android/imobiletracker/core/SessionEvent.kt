/*
 * Copies the session tracker's current counters into one "session" record at construction.
 * getFields returns these values with start and end converted to whole seconds, plus a fingerprint
 * of updatedTime.
 */
package cn.com.welvinor.android.imobiletracker.core

import java.util.Date

data class SessionEvent(
    val configId: Int,
    val appKey: String,
    val startTime: Long,
    val endTime: Long,
    val eventCount: Int,
    val lastActiveTime: Long,
    val updatedTime: Long,
    val date: String,
    val status: Int
) : Record() {

    companion object {
        /**
         * Each read calls EmptyRecords.getEmptySessionEvent(), ignores its result and returns
         * "session".
         */
        val typeName: String get() = { EmptyRecords.getEmptySessionEvent(); "session" }()
    }

    override fun getTypeName(): String = "session"

    /**
     * The division truncates, so a startTime of 90500 is sent as 90. lastActiveTime, configId and
     * date are not included.
     */
    override fun getFields(): List<Any?> = listOf(
        updatedTime,
        appKey,
        startTime / 1000,
        endTime / 1000,
        eventCount,
        DeviceInfo.computeFingerprint(updatedTime),
        status
    )

    /**
     * Every value is read from SessionTracker once, at construction; later tracker changes do not
     * reach this record. configId falls back to 1.
     */
    private constructor(now: Long) : this(
        configId = TypeRegistry.getTypeCodes()[SessionEvent.typeName] ?: 1,
        appKey = SessionTracker.deviceId,
        startTime = SessionTracker.sessionForegroundDuration,
        endTime = SessionTracker.sessionActiveDuration,
        eventCount = SessionTracker.activityCount,
        lastActiveTime = SessionTracker.sessionLastActiveTime,
        updatedTime = now,
        date = DeviceUtils.formatDate(Date(now)),
        status = SessionTracker.sessionTimeoutCount
    )

    constructor() : this(System.currentTimeMillis())

    /**
     * Returns an empty string, so printing the record shows no field values.
     */
    override fun toString(): String = ""
}
