/*
 * Takes a snapshot of the device and app environment as one "client" record at construction time.
 * The no-arg constructor reads the clock once. The private constructor fills each field from
 * DeviceInfo, android.os.Build, or DeviceUtils for the date and weekday bits. It passes the
 * serial, IMEI and SIM operator through Signer.hash first. getFields returns 26 values in a fixed
 * order. equals and hashCode compare only the descriptive fields, so two snapshots with identical
 * device data taken at different times count as equal.
 */
package cn.com.welvinor.android.imobiletracker.core

import android.os.Build

import java.util.Date

data class ClientEvent(
    val configId: Int,
    val deviceId: String,
    val hardwareId: String,
    val simSerial: String,
    val operatorName: String,
    val encodedMac: String,
    val encodedImsi: String,
    val locale: String,
    val firstSeenTime: Long,
    val osName: String,
    val osBuild: String,
    val product: String,
    val manufacturer: String,
    val model: String,
    val encodedSimOperator: String,
    val networkType: String,
    val hasBluetooth: Boolean,
    val hasNfc: Boolean,
    val isRooted: Boolean,
    val isEmulator: Boolean,
    val screenSize: String,
    val displayDensity: String,
    val reserved: Int,
    val osVersion: String,
    val createdTime: Long,
    val createdDate: String,
    val weekday: Int
) : Record() {

    companion object {
        /**
         * Each read calls EmptyRecords.getEmptyClientEvent(), ignores the result and returns
         * "client".
         */
        val typeName: String get() = { EmptyRecords.getEmptyClientEvent(); "client" }()
    }

    override fun getTypeName(): String = "client"

    /**
     * createdTime comes first, weekday comes last, and configId and createdDate are left out. The
     * fingerprint is recomputed from createdTime on every call rather than stored.
     */
    override fun getFields(): List<Any?> = listOf(
        createdTime, deviceId, hardwareId, simSerial,
        operatorName, encodedMac, encodedImsi, locale,
        firstSeenTime, osName, osBuild, product,
        manufacturer, model, encodedSimOperator, networkType,
        hasBluetooth, hasNfc, isRooted, isEmulator,
        screenSize, displayDensity, reserved, osVersion,
        DeviceInfo.computeFingerprint(createdTime),
        weekday
    )

    /**
     * Each field holds what its listed source returns, whatever the property name says. For
     * example, simSerial takes getConfigVersion and isRooted takes isBluetoothPresent, so read a
     * value by its source.
     */
    private constructor(now: Long) : this(
        configId = TypeRegistry.getTypeCodes()[ClientEvent.typeName] ?: 1,
        deviceId = DeviceInfo.getChannelId(),
        hardwareId = DeviceInfo.getAndroidId(),
        simSerial = DeviceInfo.getConfigVersion(),
        operatorName = DeviceInfo.getLibraryVersion(),
        encodedMac = Signer.hash(DeviceInfo.getSerial()),
        encodedImsi = Signer.hash(DeviceInfo.getImei()),
        locale = DeviceInfo.getAppVersion(),
        firstSeenTime = DeviceInfo.getVersionTime(),
        osName = DeviceInfo.getAppDescriptor(),
        osBuild = DeviceInfo.getPackageName(),
        product = Build.PRODUCT,
        manufacturer = Build.MANUFACTURER,
        model = Build.MODEL,
        encodedSimOperator = Signer.hash(DeviceInfo.getSimOperator()),
        networkType = DeviceInfo.getNetworkType(),
        hasBluetooth = DeviceInfo.isCachedFlag() ?: false,
        hasNfc = DeviceInfo.isSensorPresent() ?: false,
        isRooted = DeviceInfo.isBluetoothPresent() ?: false,
        isEmulator = DeviceInfo.isLocationPresent() ?: false,
        screenSize = DeviceInfo.getResolution(),
        displayDensity = DeviceInfo.getLanguage2(),
        reserved = 0,
        osVersion = Build.VERSION.RELEASE,
        createdTime = now,
        createdDate = DeviceUtils.formatDate(Date(now)),
        weekday = DeviceUtils.getWeekActivityBits()
    )

    constructor() : this(System.currentTimeMillis())

    /**
     * Replaces data-class equality. It leaves out configId, createdTime, createdDate and weekday,
     * so snapshots that differ only in capture time or weekday bits are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ClientEvent) return false
        return deviceId == other.deviceId
            && hardwareId == other.hardwareId
            && simSerial == other.simSerial
            && operatorName == other.operatorName
            && encodedMac == other.encodedMac
            && encodedImsi == other.encodedImsi
            && locale == other.locale
            && firstSeenTime == other.firstSeenTime
            && osName == other.osName
            && osBuild == other.osBuild
            && product == other.product
            && manufacturer == other.manufacturer
            && model == other.model
            && encodedSimOperator == other.encodedSimOperator
            && hasBluetooth == other.hasBluetooth
            && networkType == other.networkType
            && hasNfc == other.hasNfc
            && isRooted == other.isRooted
            && isEmulator == other.isEmulator
            && screenSize == other.screenSize
            && displayDensity == other.displayDensity
            && reserved == other.reserved
            && osVersion == other.osVersion
    }

    /**
     * Folds the same 23 fields that equals compares, with multiplier 31, so equal objects hash
     * alike. Any field added to or dropped from equals must be changed here too. reserved is added
     * directly as an Int.
     */
    override fun hashCode(): Int {
        var h = deviceId.hashCode()
        h = 31 * h + hardwareId.hashCode()
        h = 31 * h + simSerial.hashCode()
        h = 31 * h + operatorName.hashCode()
        h = 31 * h + encodedMac.hashCode()
        h = 31 * h + encodedImsi.hashCode()
        h = 31 * h + locale.hashCode()
        h = 31 * h + firstSeenTime.hashCode()
        h = 31 * h + osName.hashCode()
        h = 31 * h + osBuild.hashCode()
        h = 31 * h + product.hashCode()
        h = 31 * h + manufacturer.hashCode()
        h = 31 * h + model.hashCode()
        h = 31 * h + encodedSimOperator.hashCode()
        h = 31 * h + networkType.hashCode()
        h = 31 * h + hasBluetooth.hashCode()
        h = 31 * h + hasNfc.hashCode()
        h = 31 * h + isRooted.hashCode()
        h = 31 * h + isEmulator.hashCode()
        h = 31 * h + screenSize.hashCode()
        h = 31 * h + displayDensity.hashCode()
        h = 31 * h + reserved
        h = 31 * h + osVersion.hashCode()
        return h
    }

    /**
     * Returns an empty string, so logging a ClientEvent shows none of its device values.
     */
    override fun toString(): String = ""
}
