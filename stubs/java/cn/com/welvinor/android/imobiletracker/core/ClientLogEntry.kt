// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): a log line of the SDK, stored under the "log" type directory.
package cn.com.welvinor.android.imobiletracker.core

data class ClientLogEntry(
    val appId: Int,
    val logType: String,
    val content: String,
    val sdkVersion: String,
    val osRelease: String,
    val deviceModel: String,
    val timestamp: Long,
    val dateText: String
) : Record() {

    object LogKey {
        const val type: String = "log"
    }

    companion object {
        val typeName: String get() = LogKey.type
    }

    override fun getTypeName(): String = LogKey.type

    override fun getFields(): List<Any?> = listOf(
        appId, logType, content, sdkVersion, osRelease, deviceModel, timestamp, dateText
    )
}
