package com.torleren.component_dlnamedia

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.torleren.services.MediaPlayerManager
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.hasAllFlags

object DlnaMediaComponents {

    /**
     * Evaluated once per process, on first use, so a key change only takes effect after a restart.
     */
    private val sdkKeyCheck: Boolean by lazy {
        ProductFlavorsProxy.appSdkKeySet.dlnaKey != null
    }

    /**
     * 根据 sdk key 是否存在同步组件的启用状态
     */
    fun syncComponentState(context: Context) {
        val packageManager = context.packageManager
        val componentNameList = MediaPlayerManager.dlnaComponents().map { ComponentName(context.packageName, it) }
        // Only components whose enabled state differs from key presence are rewritten; a
        // component counts as disabled when its setting holds all COMPONENT_ENABLED_STATE_DISABLED
        // bits.
        componentNameList.filter { componentName -> (packageManager.getComponentEnabledSetting(componentName).hasAllFlags(PackageManager.COMPONENT_ENABLED_STATE_DISABLED)) == isSdkKeyPresent }
            .forEach { componentName ->
                packageManager.setComponentEnabledSetting(componentName, if (isSdkKeyPresent) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            }
    }

    /**
     * sdk key是否存在
     */
    val isSdkKeyPresent: Boolean
        get() = sdkKeyCheck
}
