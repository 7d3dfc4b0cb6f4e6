package com.torleren.base.app

import android.content.Context
import android.os.Handler
import android.util.SparseArray
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.bumptech.glide.request.target.ViewTarget
import com.torleren.module.PlayRecordUtil
import com.torleren.module.UserHolder

/**
 * The app as the tests run it (robolectric.properties names it): before the app starts, the host
 * setting points at the stand-in server on this machine, as a tester sets it in the debug settings
 * before a start. The app reads the hosts once, while it starts. Robolectric makes a new app for each
 * test in one process, where Glide takes its tag id once: each start finds it free again; where the
 * router, set up once, would keep starting screens from the first test's app: each start hands it this
 * one; and where the launcher-ad tracker would remember the screens and splash of an earlier test, the play records
 * the positions that an earlier test's player saved, the file provider the first test's data folder, and the user
 * holder its user: each start is a new process.
 */
class StandInHostApplication : EsAppApplication() {

    override fun attachBaseContext(base: Context) {
        // Retrofit calls back on the main thread where the VM is Dalvik, as on a device; the JVM that
        // runs the tests is not, so its platform is taken as a device's.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        PreferenceManager.getDefaultSharedPreferences(base).edit()
            .putString("debug_host", "http://127.0.0.1:18080/")
            .putString("debug_old_host", "http://127.0.0.1:18080/")
            .putString("debug_mobile", "http://127.0.0.1:18080/h5/")
            .putString("debug_ws", "ws://127.0.0.1:18081/chat")
            .putString("debug_ad_yike", "http://127.0.0.1:18080/ad")
            .commit()
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        ViewTarget::class.java.getDeclaredField("isTagUsedAtLeastOnce").apply { isAccessible = true }.setBoolean(null, false)
        (PlayRecordUtil::class.java.getDeclaredField("records").apply { isAccessible = true }.get(null) as SparseArray<*>).clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The user holder, made once, would keep the user and the pending posts of an earlier test's app.
        val holder = ServiceLocator::class.java.getDeclaredField("userHolderLazy").apply { isAccessible = true }.get(null) as Lazy<*>
        if (holder.isInitialized()) (holder.value as UserHolder).init(this)
        super.onCreate()
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(mainLooper))
        for ((name, start) in mapOf("welcomeShowed" to false, "startedCount" to 0, "launcher" to null, "lastTime" to 0L)) {
            LaunchAdLifecycleCallbacks::class.java.getDeclaredField(name).apply { isAccessible = true }.set(LaunchAdLifecycleCallbacks, start)
        }
    }
}
