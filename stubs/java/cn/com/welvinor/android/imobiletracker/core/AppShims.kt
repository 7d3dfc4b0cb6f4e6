// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): holds the application that IMTSDK registers.
package cn.com.welvinor.android.imobiletracker.core

import android.app.Application

object AppShims {
    @Volatile
    var context: Application? = null
        private set

    @JvmStatic
    fun setContext(application: Application) {
        context = application
    }
}
