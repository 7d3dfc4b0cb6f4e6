// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): the sender of the video events (IVTAgent) and the daily reports. No
// collection server is rebuilt, so nothing is sent.
package cn.com.welvinor.android.imobiletracker.core

object EventSender {
    fun defaultDuration(): Long = 0L

    fun defaultStartTime(): Long = System.currentTimeMillis()

    fun sendEvent(type: Int, videoId: String, extra: String) {}

    fun send(force: Boolean) {}

    fun flushReports() {}

    fun onNewDay() {}
}
