// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): the device and app facts that ClientEvent records. Serial and IMEI
// are not readable by apps on current Android and stay empty.
package cn.com.welvinor.android.imobiletracker.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

object DeviceInfo {
    private var appKey = ""
    private var channelId = ""
    private var context: Context? = null
    private val sequence = AtomicLong()

    @JvmStatic
    fun setAppKey(key: String) {
        appKey = key
    }

    @JvmStatic
    fun setChannelId(channel: String) {
        channelId = channel
    }

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** Restarts the sequence that computeFingerprint counts. */
    fun resetCounters() {
        sequence.set(0)
    }

    /** A per-record check value: the app key, the channel, the time and a running number, hashed. */
    fun computeFingerprint(time: Long): String =
        Signer.hash(appKey + "|" + channelId + "|" + time + "|" + sequence.incrementAndGet())

    fun getChannelId(): String = channelId

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    fun getConfigVersion(): String = ConfigManager.get("configVersion", "")

    fun getLibraryVersion(): String = "1.0.7.2"

    fun getSerial(): String = ""

    fun getImei(): String = ""

    fun getAppVersion(): String = packageInfo()?.versionName ?: ""

    fun getVersionTime(): Long = packageInfo()?.lastUpdateTime ?: 0L

    fun getAppDescriptor(): String = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() } ?: ""

    fun getPackageName(): String = context?.packageName ?: ""

    fun getSimOperator(): String =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator ?: ""

    fun getNetworkType(): String = DeviceUtils.getOperatorType().toString()

    /** Whether init has run and the app's facts can be read. */
    fun isCachedFlag(): Boolean? = context?.let { true }

    fun isSensorPresent(): Boolean? = hasFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)

    fun isBluetoothPresent(): Boolean? = hasFeature(PackageManager.FEATURE_BLUETOOTH)

    fun isLocationPresent(): Boolean? = hasFeature(PackageManager.FEATURE_LOCATION)

    fun getResolution(): String =
        context?.resources?.displayMetrics?.let { "" + it.widthPixels + "x" + it.heightPixels } ?: ""

    fun getLanguage2(): String = Locale.getDefault().language

    private fun hasFeature(feature: String): Boolean? = context?.packageManager?.hasSystemFeature(feature)

    private fun packageInfo() = try {
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
