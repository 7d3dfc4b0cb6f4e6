/*
 * Keeps debug-time overrides for server addresses and feature switches in the app's default
 * SharedPreferences. Each private pref object pairs a storage key with a default value. Each
 * public val reads through its pref by Kotlin property delegation. A single shared instance is
 * built when the class is first loaded.
 */
package com.torleren.retrofitUtil

import android.content.Context
import androidx.preference.PreferenceManager
import com.torleren.base.app.EsApplication
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.sp.NullableBoolPref
import com.torleren.util.sp.NullableStringPref
import com.torleren.util.sp.SpPreferences
import kotlin.jvm.JvmField

class DebugSettings(context: Context) : SpPreferences(PreferenceManager.getDefaultSharedPreferences(context)) {
    companion object {
        @JvmField
        val instance = DebugSettings(EsApplication.getEsInstance())
    }

    /**
     * Only this default comes from the product flavor's network config; every other default in
     * this class is a fixed literal.
     */
    private val apiUrlPref = NullableStringPref("debug_host", ProductFlavorsProxy.network.apiUrl)
    private val webSocketUrlPref = NullableStringPref("debug_ws", "wss://wss.app.example:8282")
    private val oldApiUrlPref = NullableStringPref("debug_old_host", "https://api.app.example/")
    private val mobileWebUrlPref = NullableStringPref("debug_mobile", "https://m.app.example/")
    private val yikeAdUrlPref = NullableStringPref("debug_ad_yike", "http://192.168.1.121:8950/ad")
    private val launcherActivityEnablePref = NullableBoolPref("debug_launcherActivityEnable", true)
    private val guideActivityEveryTimePref = NullableBoolPref("debug_guideActivityEveryTime", false)
    private val bannerVideoAutoPlayPref = NullableBoolPref("debug_bannerVideoAutoPlay", true)
    private val sdkAdEnablePref = NullableBoolPref("debug_sdkAdEnable", true)
    private val leakCanaryEnablePref = NullableBoolPref("debug_leakCanaryEnable", false)

    /**
     * These are read-only vals, so this class offers no way to change the stored values.
     */
    val apiUrl by apiUrlPref
    val webSocketUrl by webSocketUrlPref
    val oldApiUrl by oldApiUrlPref
    val mobileWebUrl by mobileWebUrlPref
    val yikeAdUrl by yikeAdUrlPref
    val launcherActivityEnable by launcherActivityEnablePref
    val guideActivityEveryTime by guideActivityEveryTimePref
    val bannerVideoAutoPlay by bannerVideoAutoPlayPref
    val sdkAdEnable by sdkAdEnablePref
    val leakCanaryEnable by leakCanaryEnablePref
}
