/*
 * Assembles the JSON bid request sent for a Baidu ad placement. The app and device sections are
 * built into a cached map. That map is rebuilt whenever DeviceInfoUtil invokes the callback
 * registered in init, so device values read later replace those captured at construction.
 * buildRequest copies the map into a fresh top-level object. It then adds a random request id and
 * a single impression that describes the wanted native assets.
 */
package com.torleren.lib_baidu.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfoUtil
import com.torleren.util.kotlin.getPackageInfo
import com.torleren.util.kotlin.getVersionName
import java.util.UUID
import com.torleren.util.ConnectivityUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * 百度竞价请求构建
 */
internal class BaiduBidRequestBuilder(private val context: Context) {

    /**
     * refreshParams replaces this whole; it is never changed in place. A request built earlier
     * keeps the entries it already copied.
     */
    private var params: Map<String, Any> = buildParams()

    init {
        // Registered after params is initialised, because property initialisers run before this
        // block in declaration order.
        DeviceInfoUtil.instance.addPendingCallback { refreshParams() }
    }


    private fun buildParams(): Map<String, Any> {
        return ArrayMap<String, Any>(19).apply {
            this["app"] = buildAppInfo()
            this["device"] = buildDeviceInfo()
        }
    }

    private fun buildAppInfo(): JSONObject {
        return JSONObject()
            .put("id", context.packageName)
            .put("name", context.getPackageInfo().applicationInfo.loadLabel(context.packageManager).toString())
            .put("bundle", context.packageName)
            .put("ver", getVersionName(context))
    }

    /**
     * Identifiers, carrier, screen size and connection type are read only when this runs; a later
     * change shows up only after the next refreshParams. Any operator code not listed is sent as
     * carrier 0. h and w are the display metrics in pixels at that moment.
     */
    private fun buildDeviceInfo(): JSONObject {
        val metrics = context.resources.displayMetrics
        return JSONObject()
            .put("ua", WebSettings.getDefaultUserAgent(context))
            .put("ip", "0.0.0.0")
            .put("devicetype", 4)
            .put("make", Build.BRAND)//设备品牌，例如"Xiaomi"等
            .put("model", Build.MODEL)//设备型号信息。例如"Mi 6
            .put("os", "Android")//设备操作系统，Android/ios/wp
            .put("osv", Build.VERSION.RELEASE)//设备操作系统版本号，例如ios 11.2
            .put("h", metrics.heightPixels)
            .put("w", metrics.widthPixels)
            .put(
                "carrier", when (DeviceInfoUtil.instance.operatorCode) {//运营商信息
                    "46000" -> 1
                    "46001" -> 2
                    "46003" -> 3
                    else -> 0
                }
            )
            .put("connectiontype", getConnectionType())
            .put("did", DeviceInfoUtil.instance.imei)
            .put("oaid", DeviceInfoUtil.instance.oaid)
            .put("dpid", DeviceInfoUtil.instance.androidId)
            .put("mac", DeviceInfoUtil.instance.macAddress)

    }

    /**
     * Builds one impression whose id is the placement id. It asks for three assets with ids 0 to
     * 2: the title and image are required, and the data asset is optional.
     */
    private fun buildImpArray(posId: String): JSONArray {
        return JSONArray()
            .put(JSONObject().apply {
                put("id", posId)
                put("secure", true)//安全广告请求
                putOpt("native", JSONObject().apply {
                    putOpt("assets", JSONArray().apply {
                        put(JSONObject().apply {
                            put("id", 0)
                            put("required", 1)//1必填；0非必填
                            putOpt("title", JSONObject().apply {
                                put("len", 10)
                            })
                        })
                        put(JSONObject().apply {
                            put("id", 1)
                            put("required", 1)//1必填；0非必填
                            putOpt("img", JSONObject().apply {
                                put("type", 3)
                                put("w", 1080)
                                put("h", 607)
                            })
                        })
                        put(JSONObject().apply {
                            put("id", 2)
                            put("required", 0)//1必填；0非必填
                            putOpt("data", JSONObject().apply {
                                put("type", 2)
                                put("len", 10)
                            })
                        })
                    })
                })
            })

    }


    /**
     * 将移动网络类型映射为请求中的连接类型：1 -> 4，2 -> 5，3 -> 6，其余为 0
     */
    private fun Context.mapNetworkType(): Int {
        return when (ConnectivityUtil.getNetworkType(this)) {
            1 -> 4
            2 -> 5
            3 -> 6
            else -> 0
        }
    }

    /**
     * 无网络状态权限时返回 null；wifi 为 2；移动网络按 [mapNetworkType] 映射；其余返回 null
     */
    @Suppress("deprecation")
    private fun getConnectionType(): Int? {
        //检查网络访问权限
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) return null
        // Wifi is tested before mobile, so a device reporting both is sent as 2. A null result
        // makes JSONObject.put drop the connectiontype key instead of storing a value.
        return if (ConnectivityUtil.isWifi(context))
            2
        else if (ConnectivityUtil.isMobile(context)) {
            return context.mapNetworkType()
        } else {
            null
        }

    }

    private fun refreshParams() {
        this.params = buildParams()
    }

    /**
     * 构造新的请求
     */
    fun buildRequest(posId: String): JSONObject {
        // JSONObject(params) copies only the top-level entries, so the id and imp added here never
        // reach the cached map. The app and device objects are the same instances in every
        // request. For example, two calls with "p1" share the device JSON but get different UUIDs.
        return JSONObject(params)
            .put("id", UUID.randomUUID().toString())
            .put("imp", buildImpArray(posId))
    }

}
