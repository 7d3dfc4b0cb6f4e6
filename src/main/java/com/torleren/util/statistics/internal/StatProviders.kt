package com.torleren.util.statistics.internal

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.umeng.commonsdk.UMConfigure
import com.torleren.util.AppSdkKeySet

/**
 * The stat providers that [StatDispatcher] hands each event to, in its order: UMeng (the app key
 * and channel), GrowingIO (page tracking) and the Baidu key. The analytics services themselves are
 * not rebuilt; their stand-ins in stubs/ take the calls.
 */
object DefaultStatProvider : StatProvider() {
    private var appKey = ""

    override fun initOnMainThread(application: Application, keySet: AppSdkKeySet, appKey: String, debug: Boolean) {
        this.appKey = keySet.umeng.appKey
        UMConfigure.setLogEnabled(debug)
    }

    override fun initOnWorkerThread(application: Application, appKey: String, debug: Boolean) {
        UMConfigure.preInit(application, this.appKey, appKey)
    }

    override fun initWithKey(application: Application, appKey: String, debug: Boolean) {
        UMConfigure.preInit(application, this.appKey, appKey)
    }
}

object AltStatProvider : StatProvider() {
    override fun initOnMainThread(application: Application, keySet: AppSdkKeySet, appKey: String, debug: Boolean) {}

    override fun initOnWorkerThread(application: Application, appKey: String, debug: Boolean) {}

    override fun initWithKey(application: Application, appKey: String, debug: Boolean) {}

    override fun onFragmentResumed(fragment: Fragment) {
        val activity: Activity = fragment.activity ?: return
        AbstractGrowingIO.getInstance().trackFragment(activity, fragment)
    }
}

object ThirdStatProvider : StatProvider() {
    override fun initOnMainThread(application: Application, keySet: AppSdkKeySet, appKey: String, debug: Boolean) {}

    override fun initOnWorkerThread(application: Application, appKey: String, debug: Boolean) {}

    override fun initWithKey(application: Application, appKey: String, debug: Boolean) {}
}
