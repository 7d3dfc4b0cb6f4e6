/*
 * Builds the JSON body of an ad request for one ad slot. The app and device objects are built once
 * into a cached parameter map; each request copies that map and adds a fresh request id and an
 * impression list. The device object reads identifiers and the operator code from DeviceInfoUtil,
 * so the constructor registers a callback there that rebuilds the cached map when DeviceInfoUtil
 * runs its pending callbacks.
 */
package com.torleren.lib_yikead.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfoUtil
import com.torleren.util.kotlin.getPackageInfo
import com.torleren.util.kotlin.getVersionName
import com.torleren.util.ConnectivityUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
构建广告请求数据。
 */
class AdRequestBuilder(private val context: Context) {
    /** 构建广告请求数据时提供一些静态数据 */
    private var requestParams: Map<String, *> = createRequestParams()

    /**
     * Rebuilding replaces the whole map, so requests built after the callback carry the refreshed
     * carrier code and device ids, while earlier requests keep the old values.
     */
    init {
        DeviceInfoUtil.instance.addPendingCallback {
            reload()
        }
    }

    /**
     * Holds exactly two keys, "app" and "device"; buildRequest later adds "id" and "imp" on top of
     * a copy.
     */
    private fun createRequestParams(): Map<String, *> = ArrayMap<String, Any>(19).apply {
        put("app", appInfo())
        put("device", deviceInfo())
    }

    /**
     * 应用信息。
     */
    private fun appInfo(): JSONObject {
        return JSONObject()
            .put("id", context.packageName)
            .put("name", context.getPackageInfo().run {
                // The display name is the label from the application info, rendered as a plain
                // string rather than a localized resource reference.
                applicationInfo.loadLabel(context.packageManager).toString()
            })
            .put("bundle", context.packageName)
            .put("ver", getVersionName(context))
    }

    /**
     * 设备信息。
     */
    private fun deviceInfo(): JSONObject {
        val displayMetrics = context.resources.displayMetrics
        // The carrier code is mapped to 1, 2 or 3, for example "46001" gives 2, and any other
        // value gives 0. If connectionType returns null, org.json's put removes the
        // "connectiontype" key, so the field is left out rather than sent as null.
        return JSONObject()
            .put("ua", WebSettings.getDefaultUserAgent(context))
            .put("ip", "0.0.0.0")
            .put("devicetype", 4)
            .put("make", Build.BRAND)
            .put("model", Build.MODEL)
            .put("os", "Android")
            .put("osv", Build.VERSION.RELEASE)
            .put("h", displayMetrics.heightPixels) // 屏幕分辨率的高
            .put("w", displayMetrics.widthPixels) // 屏幕分辨率的宽
            .put(
                "carrier", when (DeviceInfoUtil.instance.operatorCode) {
                    "46000" -> 1 //移动
                    "46001" -> 2 //联通
                    "46003" -> 3 //电信
                    //todo ）4 - 其他运营商（没使用上述三家SIM卡时）；0 - 未知（没有检出sim卡时）；
                    else -> 0
                }
            )
            .put("connectiontype", connectionType())
            .put("did", DeviceInfoUtil.instance.imei)
            .put("oaid", DeviceInfoUtil.instance.oaid)
            .put("dpid", DeviceInfoUtil.instance.androidId)
            .put("mac", DeviceInfoUtil.instance.macAddress)
    }

    /**
     * 广告位信息。
     * 注意目前暂时使用"Native模板"内容
     * @param pid 广告位ID
     */
    private fun impressions(pid: String): JSONArray {
        // Returns a one-element array holding a single native impression for pid. It asks for
        // three assets: a required title of length 10 with id 0, a required 1080x607 image of type
        // 3 with id 1, and an optional data field of type 2 and length 10 with id 2.
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        with(jsonObject) {
            // 广告对象 {native=原生}
            // 示例：原生版本
            // {"type":"native"}
            put("type", "native")

            // 广告位ID
            put("id", pid)

            // 是否支持https 1-支持 0-不支持
            put("secure", 1)

            // 原生
            putOpt("native", JSONObject().apply {

                // 资源信息。数组
                putOpt("assets", JSONArray().also { jsonArray ->
                    // 标题
                    jsonArray.put(JSONObject().also {
                        it.put("id", 0)
                        it.put("required", 1)
                        it.putOpt("title", JSONObject().apply {
                            put("len", 10)
                        })
                    })

                    // 图片
                    jsonArray.put(JSONObject().also {
                        it.put("id", 1)
                        it.put("required", 1)
                        it.putOpt("img", JSONObject().apply {
                            put("type", 3)
                            put("w", 1080)
                            put("h", 607)
                        })
                    })

                    // 描述
                    jsonArray.put(JSONObject().also {
                        it.put("id", 2)
                        it.put("required", 0)
                        it.putOpt("data", JSONObject().apply {
                            put("type", 2)
                            put("len", 10)
                        })
                    })
                })
            })
        }

        jsonArray.put(jsonObject)
        return jsonArray
    }

    private fun cellularGeneration(context: Context): Int {
        // Maps the network type codes 1, 2 and 3 to 4, 5 and 6; every other code, including
        // unknown ones, gives 0.
        return when (ConnectivityUtil.getNetworkType(context)) {
            1 -> 4
            2 -> 5
            3 -> 6
            else -> 0
        }
    }

    /**
     * 联网方式。（在有ACCESS_NETWORK_STATE权限时生效。以下是几种常见的联网方式）
     * 0 - 未知
     * 2 - WiFi
     * 3 - 蜂窝网络，未知代
     * 4 - 2G
     * 5 - 3G
     * 6 - 4G
     */
    private fun connectionType(): Int? {
        // Without ACCESS_NETWORK_STATE the connectivity checks are not attempted, and the null
        // result drops the field from the request.
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) return null

        // Wi-Fi is checked first, so a device that reports both gets 2. A connection that is
        // neither Wi-Fi nor mobile gives null.
        return when {
            ConnectivityUtil.isWifi(context) -> 2
            ConnectivityUtil.isMobile(context) -> cellularGeneration(context)
            else -> null
        }
    }

    private fun reload() {
        requestParams = createRequestParams()
    }

    /**
     * 构建广告请求数据。
     */
    fun buildRequest(pid: String): JSONObject {
        // JSONObject(map) copies the cached entries into a new object, so adding "id" and "imp"
        // never changes requestParams. Each call gets a new random UUID.
        return JSONObject(requestParams)
            .put("id", UUID.randomUUID().toString()) // 请求 id 唯一标识一次请求
            .put("imp", impressions(pid))
    }
}
