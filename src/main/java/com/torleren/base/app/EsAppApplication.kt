/*
 * Sets up the application process. The instance is stored as soon as the base context is attached
 * and is read through the companion's instance property. onCreate installs list refresh defaults
 * and registers the launch-ad and audio float lifecycle callbacks, but only in the main process.
 * It then configures PolyvServer from the flavor's Polyv key set and registers a provider that
 * builds a multi-line device and build report when asked.
 */
package com.torleren.base.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.torleren.component_list.SmartRefreshDefaults
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.util.AppDebugUtils
import com.torleren.util.DeviceInfoHolder
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.id
import com.torleren.util.kotlin.formatTimestamp

/**
 * EsApplication的平台程序实现。
 */
open class EsAppApplication : EsApplication() {

    companion object {
        /**
         * Returns null until attachBaseContext has run in this process.
         */
        val instance: EsAppApplication?
            get() = attachedInstance

        private var attachedInstance: EsAppApplication? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate, so code that runs before onCreate can already reach
        // the instance; content providers, for example, are created between the two calls.
        attachedInstance = this
    }

    override fun onCreate() {
        super.onCreate()

        SmartRefreshDefaults().installDefaults()

        // Other processes of the app skip these callbacks, so they never open launch ad screens or
        // track the audio float.
        if (AppDebugUtils.isMainProcess(this)) {
            registerActivityLifecycleCallbacks(LaunchAdLifecycleCallbacks)
            registerActivityLifecycleCallbacks(AudioFloatActivityTracker.INSTANCE)
        }

        // 初始化PolyvServer
        val splitWithSdkKeySet = ProductFlavorsProxy.appSdkKeySet.polyvKeySet()
        PolyvServer.configure(
            this@EsAppApplication,// 传入Application
            splitWithSdkKeySet.apiCode(),
            splitWithSdkKeySet.apiKey(),
            splitWithSdkKeySet.apiSecret(),
            ::id
        )

        // The lambda runs each time the provider is invoked, not now, so values such as the
        // current uid are read at report time. trimMargin keeps only the text after each leading
        // '|'. The security patch shows '-' below API 23, because SECURITY_PATCH exists only from
        // M.
        DeviceInfoHolder.setInfoProvider { context ->
            @Suppress("DEPRECATION")
            val metaData = context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).applicationInfo.metaData
            """
                |硬件制造商: ${Build.MANUFACTURER}
                |品牌：${Build.BRAND}
                |型号: ${Build.MODEL}
                |硬件修订版本号: ${Build.ID}
                |OS 版本: ${Build.VERSION.RELEASE}
                |OS SDK 版本: ${Build.VERSION.SDK_INT}
                |OS 编译日期: ${
                formatTimestamp(Build.TIME, "yy-MM-dd_HH:mm")
            }
                |OS 安全补丁级别: ${
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Build.VERSION.SECURITY_PATCH else "-"
            }
                |应用版本号: 1.0.6
                |VCS commit 号: 372908
                |VCS commit id: ${metaData.getString(AppConstants.VCS_COMMIT_ID_KEY)}
                |Uid: ${ServiceLocator.userHolder.user?.uid ?: -1}
                |应用编译时间: ${metaData.getString(AppConstants.BUILD_DATE_KEY)}
                |编译变体: general
                |编译类型：release
                |渠道号: ${ProductFlavorsProxy.channelName}
                """.trimMargin()
        }
    }
}
