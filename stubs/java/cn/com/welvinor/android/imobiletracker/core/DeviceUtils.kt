// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): date, foreground and network helpers.
package cn.com.welvinor.android.imobiletracker.core

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import android.telephony.TelephonyManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DeviceUtils {
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** True when date falls on another day than today. */
    fun isDayChanged(date: Date): Boolean = formatDate(date) != formatDate(Date())

    /** Midnight at the start of today. */
    fun getDayStartMillis(): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Today's bit in a week mask: Sunday 1, Monday 2, ... Saturday 64. */
    fun getWeekActivityBits(): Int = 1 shl (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)

    fun generateAppKey(context: Context): String = Signer.hash(context.packageName)

    /** Whether this process is in the foreground; null without a context or when the system does not say. */
    fun isAppForeground(context: Context?): Boolean? {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val processes = manager.runningAppProcesses ?: return null
        val own = processes.firstOrNull { it.pid == Process.myPid() } ?: return null
        return own.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    @Suppress("DEPRECATION")
    fun isMobileData(): Boolean {
        val manager = SessionTracker.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }

    /** The network in use; on mobile data, the operator by the SIM's MCC+MNC. */
    @Suppress("DEPRECATION")
    fun getOperatorType(): NetworkType {
        return try {
            val context = SessionTracker.context ?: return NetworkType.Error
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val info = manager?.activeNetworkInfo
            when {
                info == null || !info.isConnected -> NetworkType.NoNetwork
                info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                info.type == ConnectivityManager.TYPE_MOBILE -> {
                    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    when (telephony?.simOperator) {
                        "46000", "46002", "46004", "46007", "46008" -> NetworkType.ChinaMobile
                        "46001", "46006", "46009" -> NetworkType.ChinaUnicom
                        "46003", "46005", "46011" -> NetworkType.ChinaTelecom
                        "46020" -> NetworkType.ChinaTieTong
                        else -> NetworkType.MobileNetwork
                    }
                }
                else -> NetworkType.OtherNetwork
            }
        } catch (t: Throwable) {
            NetworkType.Error
        }
    }

    /** The SDK pings its collection server here; that server is not rebuilt, so nothing is sent. */
    fun pingTest() {}

    fun sleepSafely(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
