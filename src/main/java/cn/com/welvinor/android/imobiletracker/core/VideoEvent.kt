package cn.com.welvinor.android.imobiletracker.core

import java.util.Date

/**
 * Defaults are evaluated at construction, so session, page and timing fields capture shared state
 * at that moment. endTime is declared before extra because extra's default formats it.
 */
data class VideoEvent(
    val code: Int = TypeRegistry.getTypeCodes()[type] ?: 1,
    val name: String,
    val count: Int = 1,
    val sessionKey: String = CacheUploader.currentKey,
    val pageKey: String = EventStore.currentId,
    val referrer: String,
    val durationMillis: Long = EventSender.defaultDuration(),
    val level: Int = SessionTracker.sessionTimeoutCount,
    val startTime: Long = EventSender.defaultStartTime(),
    val endTime: Long = System.currentTimeMillis(),
    val extra: String = DeviceUtils.formatDate(Date(endTime))
) : Record() {

    override fun getTypeName(): String = "video"
    /**
     * This list order is the record's field order. durationMillis is sent in whole seconds, so
     * 2500 ms becomes 2.
     */
    override fun getFields(): List<Any> = listOf(
        endTime,
        name,
        count,
        sessionKey,
        pageKey,
        referrer,
        durationMillis / 1000L,
        DeviceInfo.computeFingerprint(endTime),
        level
    )

    override fun toString(): String = ""

    companion object {
        val type: String
            get() {
                EmptyRecords.getEmptyVideoEvent()
                return "video"
            }
    }
}
