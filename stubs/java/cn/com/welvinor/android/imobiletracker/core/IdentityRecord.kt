// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): the identity record that the SDK stores beside its events.
package cn.com.welvinor.android.imobiletracker.core

data class IdentityRecord(
    val appId: Int,
    val deviceId: String,
    val sessionId: String,
    val appVersion: String,
    val userAgent: String,
    val osVersion: String,
    val networkType: String,
    val timestamp: Long,
    val dateText: String
) : Record() {

    companion object {
        val typeName: String get() = "identity"
    }

    override fun getTypeName(): String = typeName

    override fun getFields(): List<Any?> = listOf(
        appId, deviceId, sessionId, appVersion, userAgent, osVersion, networkType, timestamp, dateText
    )
}
