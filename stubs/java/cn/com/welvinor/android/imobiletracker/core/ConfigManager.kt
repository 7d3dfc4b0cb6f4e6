// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): the SDK's settings. The server that would send remote settings is
// not rebuilt, so the defaults below stay in force; what the SDK stores (launch count, session start,
// device key) lives in its SharedPreferences through PrefsStore.
package cn.com.welvinor.android.imobiletracker.core

object ConfigManager : PrefsStore() {
    var collectTimeAllowed = true
    var heartbeatInterval = 30_000L
    var heartbeatIntervalWhenInBackground = 60_000L
    var sendHeartbeatWhenInBackground = false
    var sendDataInBackground = false
    var collectAppSettingA = false
    var collectDeviceData = false
    var dataSyncInterval = 600_000L
    var appSessionInterval = 600_000L
    var percentOfCollectTimeMax = 0.8
    var sessionTimeout = 30_000L
    var uniqueId = 0L
    var uniqueIdTime = 0L
    var lastRequestTime = 0L

    /** The device data sent last; null until a server has taken it. */
    var lastConfigInfo: ClientEvent? = null

    var launchCount: Int
        get() = get("launchCount", 0)
        set(value) = put("launchCount", value)

    var sessionStartTime: Long
        get() = get("sessionStartTime", 0L)
        set(value) = put("sessionStartTime", value)

    fun getDeviceId(): String = get("ainutlaatuinen-2", "")

    /**
     * onLoaded runs once the settings are in place; onUpdated would run when a server sends new
     * ones, which no server here does.
     */
    fun loadConfig(onLoaded: () -> Unit, onUpdated: () -> Unit) {
        onLoaded()
    }
}
