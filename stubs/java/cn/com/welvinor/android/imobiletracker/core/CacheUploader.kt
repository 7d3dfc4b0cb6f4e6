// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): uploads of the cached records. No collection server is rebuilt, so
// nothing is uploaded and the stored records stay on the device.
package cn.com.welvinor.android.imobiletracker.core

object CacheUploader {
    /** The key of the upload batch that new video records join; no batch is open. */
    val currentKey: String get() = ""

    fun uploadLatest() {}

    fun flushCache() {}

    fun refreshCache() {}

    fun schedule() {}
}
