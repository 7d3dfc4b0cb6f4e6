// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): uploads of the device data. No collection server is rebuilt, so
// nothing is sent.
package cn.com.welvinor.android.imobiletracker.core

object DataUploader {
    fun enableSending() {}

    fun startDelayedSend(includeAppSettings: Boolean) {}

    fun startFlushTask() {}
}
