package com.torleren.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * The active network as the app's requests and players need it. Cellular networks are told by
 * generation: 1 = 2G, 2 = 3G, 3 = 4G, 4 = 5G, 0 = not cellular or unknown.
 */
@Suppress("DEPRECATION")
object ConnectivityUtil {

    private fun activeNetwork(context: Context?): NetworkInfo? =
        (context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.takeIf { it.isConnected }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = activeNetwork(context) != null

    @JvmStatic
    fun isWifi(context: Context?): Boolean = activeNetwork(context)?.type == ConnectivityManager.TYPE_WIFI

    @JvmStatic
    fun isMobile(context: Context?): Boolean = activeNetwork(context)?.type == ConnectivityManager.TYPE_MOBILE

    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        val info = activeNetwork(context)?.takeIf { it.type == ConnectivityManager.TYPE_MOBILE } ?: return 0
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 1
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 2
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 3
            TelephonyManager.NETWORK_TYPE_NR -> 4
            else -> 0
        }
    }
}
