/*
 * Gathers device identifiers for the ad code from system settings, the telephony and Wi-Fi
 * services, and the OAID that the miitmdid library delivers asynchronously. The hardware ids live
 * in a DeviceIds instance whose lazy properties each read their source once; the public getters
 * forward to the current instance, and changing hwIdDisabled replaces it. initSdk starts the OAID
 * request, and onIdsReceived stores the result and drains the callbacks queued through
 * addPendingCallback. Everything reads AdSdk.appContext, so AdSdk.init must set it before this
 * object is first touched.
 */
package com.torleren.lib_ad

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.torleren.util.LogDispatcher
import java.util.LinkedList

/**
 * 获取设备信息的工具类，设备硬件识别信息
 */
object DeviceInfoUtil {
    val instance get() = this
    /**
     * 日志Tag
     */
    private const val LOG_TAG = "KW_DevicesInfoUtil"

    /**
     * 上下文
     */
    private val context: Context
        get() = AdSdk.appContext

    /**
     * 是否禁用硬件标示
     */
    var hwIdDisabled = false
        set(value) {
            // Only a real change rebuilds DeviceIds, so cached lazy values survive a same-value
            // assignment; for example, AdSdk.init with enableHwId true assigns false over false
            // and keeps the instance created at object initialization.
            if (field != value) {
                field = value
                deviceIds = DeviceIds(value, context)
            }
        }

    /**
     * oaid
     */
    var oaid: String? = null
        /**
         * Set only by onIdsReceived; stays null until the library delivers a supplier, and stays
         * null if it delivers none.
         */
        private set

    /**
     * 缓存回调列表
     */
    private val pendingCallbacks = LinkedList<() -> Unit>()
    /**
     * 设备标识对象
     */
    private var deviceIds: DeviceIds = DeviceIds(hwIdDisabled, context)

    /**
     * android_id
     */
    val androidId: String?
        get() = deviceIds.androidId
    /**
     * IMSI  SIM卡IC唯一标识
     */
    val imsi: String?
        get() = deviceIds.imsi
    /**
     *IMEI 手机唯一码
     */
    val imei: String?
        get() = deviceIds.imei
    /**
     * 获取运营商code
     */
    val operatorCode: String?
        get() = deviceIds.operatorCode
    /**
     * mac地址
     */
    val macAddress: String?
        get() = deviceIds.macAddress
    /**
     * 手机设备序列号
     */
    val serial: String?
        get() = deviceIds.serial

    /**
     * Passed as the callback to MdidSdkHelper.InitSdk and possibly run on another thread; the
     * queue is drained under its own lock, so a concurrent addPendingCallback cannot change the
     * list in the middle of the iteration.
     */
    private fun onIdsReceived(supported: Boolean, supplier: IdSupplier?){
        // With no supplier, oaid stays null and queued callbacks still run once.
        if (supplier == null) {
            synchronized(pendingCallbacks) {
                pendingCallbacks.forEach {
                    it()
                }
                pendingCallbacks.clear()
            }
            return
        }
        // Only oaid is kept; vaid and aaid are read for the log line alone.
        val oaid = supplier.oaid
        val vaid = supplier.vaid
        val aaid = supplier.aaid
        val message = "prepareOaid: isSupport $supported, OAID:$oaid VAID:$vaid AAID:$aaid" //检测并获取开放匿名标识符（OAID）
        LogDispatcher.info(LOG_TAG, message)
        // Assigned before the queued callbacks run, so a callback that reads oaid sees the new
        // value.
        this.oaid = oaid
        synchronized(pendingCallbacks) {
            pendingCallbacks.forEach {
                it()
            }
            pendingCallbacks.clear()
        }
    }
    fun initSdk(){
        // The return code is only logged, and the ids themselves arrive later through
        // onIdsReceived. Each recognised code has its own message, and any other value is logged
        // as the raw number.
        MdidSdkHelper.InitSdk(context, true, ::onIdsReceived).also {
            when (it) {
                1008610 -> LogDispatcher.info(LOG_TAG, "prepareOaid: INIT_ERROR_BEGIN")
                1008611 -> LogDispatcher.info(LOG_TAG, "prepareOaid: 不支持的设备厂商")
                1008612 -> LogDispatcher.info(LOG_TAG, "prepareOaid: 不支持的设备")
                1008613 -> LogDispatcher.info(LOG_TAG, "prepareOaid: 加载配置文件出错")
                1008614 -> LogDispatcher.info(LOG_TAG, "prepareOaid: 信息将会延迟返回，获取数据可能在异步线程，取决于设备")
                1008615 -> LogDispatcher.info(LOG_TAG, "prepareOaid: 反射调用出错")
                else -> LogDispatcher.info(LOG_TAG, "prepareOaid: $it")
            }
        }
    }

    /**
     * 增加未处理的回调内容
     */
    fun addPendingCallback(callback: () -> Unit) {
        // Queued callbacks run once, in insertion order, the next time onIdsReceived fires, and
        // are then removed.
        synchronized(pendingCallbacks) { pendingCallbacks.add(callback) }
    }

    /**
     * 设备标识
     *
     * @param disableHwId 禁用硬件标示
     * @param context 应用上下文
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    class DeviceIds(disableHwId: Boolean, context: Context) {

        /**
         * Each property of DeviceIds is computed on first read and cached for the life of the
         * instance; disableHwId makes every one of them null without touching any system service.
         */
        val androidId: String? by lazy {
            if (disableHwId) null else Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        /**
         * SIM卡IC唯一标识IMSI（international mobile subscriber identification number）是区别移动用户的标志，储存在SIM卡中，可用于区别移动用户的有效信息。IMSI由MCC、MNC、MSIN组成，其中MCC为移动国家号码，由3位数字组成，唯一地识别移动客户所属的国家，我国为460；MNC为网络id，由2位数字组成，
         * 用于识别移动客户所归属的移动网络，中国移动为00，中国联通为01,中国电信为03；MSIN为移动客户识别码，采用等长11位数字构成。唯一地识别国内GSM移动通信网中移动客户。所以要区分是移动还是联通，只需取得SIM卡中的MNC字段即可
         */
        val imsi: String? by lazy {
            if (disableHwId) null
            else when {
                // From Android 10 on, the IMSI is null without querying TelephonyManager, even
                // when READ_PHONE_STATE is granted.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> null
                ContextCompat.checkSelfPermission(
                    context,
                    READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // If the telephony service is missing, the lazy block ends early with null.
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                        ?: return@lazy null
                    // 读取失败时返回null
                    try {
                        telephonyManager.subscriberId
                    } catch (e: Exception) {
                        null
                    }
                }
                else -> null
            }
        }

        /**
         * Needs hardware ids enabled, an SDK below Android 10 and READ_PHONE_STATE; otherwise the
         * result is null. Below Android 8 the older deviceId call is used, and from 8 on the imei
         * call.
         */
        val imei: String? by lazy {
            if (!disableHwId && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    context,
                    READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    ?: return@lazy null)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    telephonyManager.deviceId
                } else {
                    telephonyManager.imei
                }
            } else {
                null
            }
        }

        /**
         * Below Android 8, Build.SERIAL is read with no permission check; on 8 and 9,
         * Build.getSerial() requires READ_PHONE_STATE; from 10 on, the result is null.
         */
        val serial: String? by lazy {
            if (disableHwId) {
                null
            } else {
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> when {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> Build.SERIAL
                        ContextCompat.checkSelfPermission(
                            context,
                            READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED -> Build.getSerial()
                        else -> null
                    }
                    else -> null
                }
            }
        }

        val operatorCode: String? by lazy {
            // Maps IMSI prefixes to a code: 46000, 46002, 46004 and 46007 all give 46000, while
            // 46001 and 46003 give themselves. For example, "460071234567890" yields "46000"; any
            // other prefix, or a null IMSI, yields null.
            imsi?.let {
                when {
                    it.startsWith("46000") -> "46000"
                    it.startsWith("46002") -> "46000"
                    it.startsWith("46007") -> "46000"
                    it.startsWith("46004") -> "46000"
                    it.startsWith("46001") -> "46001"
                    it.startsWith("46003") -> "46003"
                    else -> null
                }
            }
        }

        /**
         * 这里主要获取输出WIFI mac地址
         *
         * @see android.Manifest.permission.ACCESS_NETWORK_STATE
         */
        val macAddress: String? by lazy {
            // Requires ACCESS_NETWORK_STATE; a missing WifiManager or missing connection info
            // yields null through the safe calls.
            if (!disableHwId && ContextCompat.checkSelfPermission(
                    context,
                    ACCESS_NETWORK_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo?.macAddress
            } else {
                null
            }
        }
    }
}
