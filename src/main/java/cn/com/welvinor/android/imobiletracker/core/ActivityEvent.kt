/*
 * Holds one activity record for an app key and client key, where a single clock reading sets the
 * start, end and sent times to the same value. The public constructor reads the clock once and
 * passes that value to the private constructor. The private constructor also looks up a type code
 * and copies the session tracker's timeout count into status. getFields gives the ordered values
 * that the record exposes.
 */
package cn.com.welvinor.android.imobiletracker.core

import java.util.Date

data class ActivityEvent(
    val configId: Int,
    val appKey: String,
    val clientKey: String,
    val startTime: Long,
    val endTime: Long,
    val sentTime: Long,
    val date: String,
    val status: Int
) : Record() {

    companion object {
        /**
         * Each read calls EmptyRecords.getEmptyActivityEvent(), ignores its result and returns
         * "activity".
         */
        val typeName: String get() = { EmptyRecords.getEmptyActivityEvent(); "activity" }()
    }

    override fun getTypeName(): String = "activity"

    override fun getFields(): List<Any?> = listOf(
        startTime, endTime, appKey, clientKey,
        DeviceInfo.computeFingerprint(startTime),
        status
    )

    /**
     * configId falls back to 1 when the registry has no code for "activity". Because date is
     * derived from the same now value, it always matches startTime.
     */
    private constructor(
        appKey: String,
        clientKey: String,
        now: Long
    ) : this(
        configId = TypeRegistry.getTypeCodes()[ActivityEvent.typeName] ?: 1,
        appKey = appKey,
        clientKey = clientKey,
        startTime = now,
        endTime = now,
        sentTime = now,
        date = DeviceUtils.formatDate(Date(now)),
        status = SessionTracker.sessionTimeoutCount
    )

    constructor(appKey: String, clientKey: String) : this(appKey, clientKey, System.currentTimeMillis())

    override fun toString(): String = ""
}
