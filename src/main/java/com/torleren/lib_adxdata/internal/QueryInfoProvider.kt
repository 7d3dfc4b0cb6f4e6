/*
 * Builds and caches the map of app, device, screen, locale and network fields that is added to ad
 * requests, and rebuilds it when DeviceInfoUtil runs its pending callback. The map is built once
 * at construction and again on each refresh. Callers read it by invoking the instance as a
 * function, so they get the latest snapshot. Entries whose value is null or blank are dropped
 * before the map is stored.
 */
package com.torleren.lib_adxdata.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfoUtil
import com.torleren.util.kotlin.ArrayMapFactory
import com.torleren.util.ConnectivityUtil

/**
 * Implements the function type so an instance can be passed directly as the interceptor's
 * provider.
 */
internal class QueryInfoProvider(private val context: Context, private val appId: String) : () -> SimpleArrayMap<String, String> {
    private var queryInfo: SimpleArrayMap<String, String> = buildQueryInfo(context)

    /**
     * Runs after queryInfo's initializer, so a first map already exists before any refresh
     * callback can replace it.
     */
    init {
        DeviceInfoUtil.addPendingCallback {
            refresh()
        }
    }

    private fun refresh() {
        queryInfo = buildQueryInfo(context)
    }

    /**
     * Returns the stored map without rebuilding it; a refresh swaps in a whole new map rather than
     * editing this one.
     */
    override fun invoke(): SimpleArrayMap<String, String> {
        return queryInfo
    }

    /**
     * 为网络请求组装query_info。
     */
    private fun buildQueryInfo(context: Context): SimpleArrayMap<String, String> {
        val packageManager = context.packageManager
        val displayMetrics = context.resources.displayMetrics

        // Fields put here as empty strings are removed by the filter below, so they are not sent
        // unless given a real value.
        val map = ArrayMap<String, String?>().apply {
            put("version", "3.0")
            put("req_id", "")
            put("pid", "")
            put("is_mobile", "1")
            put("secure", "")
            put("gender", "")
            put("age", "")
            put("keywords", "")
            put("deny_cids", "")
            put("deny_ader_ids", "")

            put("app_package", context.packageName)
            put("app_id", appId)
            put("app_name", context.applicationInfo.loadLabel(packageManager).toString())
            put("app_ver", packageManager.getPackageInfo(context.packageName, 0).versionName)

            put("device_geo_lat", "")
            put("device_geo_lon", "")

            put("device_imei", DeviceInfoUtil.imei.orEmpty())
            put("device_oaid", DeviceInfoUtil.oaid.orEmpty())
            put("device_adid", DeviceInfoUtil.androidId.orEmpty())
            put("device_openudid", "")
            put("device_idfv", "")

            put("device_dpi", displayMetrics.densityDpi.toString())
            // A fixed fallback address is sent when no MAC address is available.
            put("device_mac", DeviceInfoUtil.macAddress ?: "02:00:00:00:00:00")
            // 操作系统版本
            put("device_type_os", Build.VERSION.RELEASE)
            put("device_type", "0")
            // 设备品牌
            put("device_brand", Build.BRAND)
            // 设备型号
            put("device_model", Build.MODEL)
            // 屏幕宽度
            put("device_width", displayMetrics.widthPixels.toString())
            // 屏幕高度
            put("device_height", displayMetrics.heightPixels.toString())
            // 移动运营商识别码
            put("device_imsi", DeviceInfoUtil.imsi.orEmpty())
            // 网络类型，无法获取时为5
            put("device_network", resolveNetworkType()?.toString() ?: "5")
            put("device_os", "Android")
            // 像素的逻辑密度
            put("device_density", displayMetrics.density.toString())

            // ip地址
            put("device_ip", "")
            put("device_ua", WebSettings.getDefaultUserAgent(context))
            put("device_orientation", "")
            // Uses the language tag of the first configured locale; below Lollipop it is joined by
            // hand, so language en with country US gives en-US, and a blank country gives just en.
            put(
                "device_lan", when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> context.resources.configuration.locales[0].toLanguageTag()
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> context.resources.configuration.locale.toLanguageTag()
                    else -> {
                        val country = context.resources.configuration.locale.country
                        val language = context.resources.configuration.locale.language
                        if (country.isNullOrBlank()) {
                            language
                        } else {
                            "$language-$country"
                        }
                    }
                }
            )
            // 是否为root用户
            put("device_isroot", "")
        }.filterValues {
            // Drops null and blank values, which is what the unchecked cast below relies on to
            // treat every value as non-null.
            !it.isNullOrBlank()
        }.let {
            @Suppress("UNCHECKED_CAST")
            ArrayMapFactory.toSimpleArrayMap(it as Map<String, String>)
        }
        return map
    }

    // 移动网络的类型代号转换为请求参数的取值。
    private fun networkTypeCode(context: Context): Int? {
        // Maps ConnectivityUtil codes 1, 2 and 3 to 4, 3 and 2, and any other code to 5; despite
        // the nullable type it never returns null.
        return when (ConnectivityUtil.getNetworkType(context)) {
            1 -> 4
            2 -> 3
            3 -> 2
            else -> 5
        }
    }

    /**
     * Returns 1 on Wi-Fi and the mapped mobile code on mobile. It returns null when
     * ACCESS_NETWORK_STATE is not granted or when neither check matches, and that null is sent as
     * 5.
     */
    private fun resolveNetworkType(): Int? {
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            null
        } else if (ConnectivityUtil.isWifi(context)) {
            1
        } else if (ConnectivityUtil.isMobile(context)) {
            networkTypeCode(context)
        } else {
            null
        }
    }
}
