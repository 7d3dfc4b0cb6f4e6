/*
 * Sets up ARouter once, on the first read of router: the lazy registers route tables, initializes
 * ARouter with the current application, logs, applies log preferences and returns the ARouter
 * instance. launchInit makes that first read on a coroutine so later callers find it done;
 * onPreInit does nothing.
 */
package com.torleren.base.app

import android.app.Application
import androidx.preference.PreferenceManager
import com.alibaba.android.arouter.core.RouteTables
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.util.AppDebugUtils
import com.torleren.util.DeviceInfoHolder
import com.torleren.util.LogDispatcher
import com.torleren.util.LogSwitch
import com.torleren.util.kotlin.coroutines.AppCoroutineScope
import kotlinx.coroutines.launch

/**
 * SdkInitializer Provider.
 */
object SdkInitializer {

    private const val TAG = "KW_SdkProvider"

    /**
     * Kotlin lazy is synchronized by default, so concurrent first reads wait for one run of this
     * block; if the block throws, the next read runs it again.
     */
    private val routerLazy = lazy {
        RouteTables.register()
        ARouter.init(currentApplication())
        LogDispatcher.info(TAG, "preInit: ARouter init finish.")
        applyLogSettings(currentApplication())
        ARouter.getInstance()
    }

    @JvmStatic
    val router: ARouter
        get() = routerLazy.value

    /**
     * 预初始化内容。
     */
    fun onPreInit(application:Application){

    }

    /**
     * 异步提前初始化路由（[ARouter]）。
     */
    fun launchInit(application:Application){
        AppCoroutineScope.scope.launch {
            //获取一遍，提前初始化。
            router
        }
    }

    /**
     * 应用日志配置。
     */
    private fun applyLogSettings(application:Application){
        //应用日志相关设置。
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

        // Both preference flags default to false; running-log recording is considered only when
        // error reporting is on and the app is a debug build.
        if (sharedPreferences.getBoolean("errorLogReportMode", false)) {
            DeviceInfoHolder.createErrorLogReporter(application).start()

            if (!AppDebugUtils.isDebug(application)) {
                return
            }

            LogSwitch.enableErrorLogReport(application)

            if (sharedPreferences.getBoolean("runningLogRecordMode", false)) {
                LogSwitch.enableRunningLogRecord(application)
            }
        }
    }

    /**
     * 当前应用实例。
     */
    private fun currentApplication():Application{
        return EsApplication.getEsInstance()
    }
}
