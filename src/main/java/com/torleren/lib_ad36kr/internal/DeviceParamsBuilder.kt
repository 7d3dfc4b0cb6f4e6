package com.torleren.lib_ad36kr.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfoUtil
import com.torleren.util.kotlin.toHex
import com.torleren.util.ConnectivityUtil
import org.json.JSONObject
import java.security.MessageDigest

/**
 * params and sign are computed once, at construction, so later network or display changes are not
 * reflected in requests.
 */
class DeviceParamsBuilder(
    private val context: Context,
    private val appKey: String,
    private val appToken: String,
) {

    private val params = buildParams()
    private val sign: String

    /**
     * sign is the MD5 of appKey followed by appToken, encoded as UTF-8 bytes.
     */
    init {
        sign = MessageDigest.getInstance("MD5")
            .apply { update((appKey + appToken).toByteArray()) }
            .toHex()
    }

    private fun buildParams(): Map<String, String> {
        // The capacity of 19 equals the number of keys added below, so the map never grows.
        val params = ArrayMap<String, String>(19)
        val displayMetrics = context.resources.displayMetrics

        params["secure"] = "3"
        params["device_type"] = "0"
        params["device_os"] = "Android"
        params["device_type_os"] = Build.VERSION.RELEASE

        DeviceInfoUtil.apply {
            // Missing identifiers are sent as empty strings, and a missing MAC is sent as a fixed
            // placeholder.
            params["device_adid"] = androidId ?: ""
            params["device_imei"] = imei ?: ""
            params["device_mac"] =
                macAddress ?: "02:00:00:00:00:00"
            params["device_serialNo"] = serial ?: ""
            params["device_imsiNo"] = imsi ?: ""
            params["device_imsi"] = operatorCode ?: ""
        }

        params["device_density"] = displayMetrics.density.toString()
        // Sent as "0" when the permission is missing or the device is on neither Wi-Fi nor mobile.
        params["device_network"] = currentNetworkType()?.toString() ?: "0"
        params["device_ua"] = WebSettings.getDefaultUserAgent(context)
        params["device_width"] = displayMetrics.widthPixels.toString()
        params["device_height"] = displayMetrics.heightPixels.toString()
        params["device_orientation"] = "0"

        params["device_brand"] = Build.BRAND
        params["device_model"] = Build.MODEL

        params["app_version"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        return params
    }

    /**
     * 转成36kr上报格式
     */
    private fun mapNetworkType(context: Context): Int {
        // Maps 1 to 4, 2 to 5, 3 to 6 and 4 to 7. Any other value maps to 3.
        return when (ConnectivityUtil.getNetworkType(context)) {
            1 -> {
                4
            }
            2 -> {
                5
            }
            3 -> {
                6
            }
            4 -> {
                7
            }
            else -> {
                3
            }
        }
    }

    private fun currentNetworkType(): Int? {
        return ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_NETWORK_STATE)
            .takeIf { it == PackageManager.PERMISSION_GRANTED }
            ?.let {
                // This return exits currentNetworkType itself. Wi-Fi (2) is checked before mobile.
                return when {
                    ConnectivityUtil.isWifi(context) -> 2
                    ConnectivityUtil.isMobile(context) -> mapNetworkType(context)
                    else -> null
                }
            }
    }

    fun buildRequest(pid: String, width: Int, height: Int): JSONObject {
        // A fresh JSONObject is built per call, so per-request keys never reach the shared params.
        // Keys put here override any params entry with the same name.
        return JSONObject(params)
            .put("pid", pid)
            .put("adslot_width", width.toString())
            .put("adslot_height", height.toString())
            .put("apptoken", appToken)
            .put("sign", sign)
    }
}
