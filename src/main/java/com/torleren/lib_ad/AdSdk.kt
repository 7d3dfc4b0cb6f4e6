/*
 * Holds the process-wide settings that the ad code shares: the application Context, a lazily
 * created Gson, the WebView header provider and an OkHttpClient built on first use. init must run
 * before any of these is read, since the lateinit fields throw until they are set. It also applies
 * the hardware-id switch to DeviceInfoUtil and starts the OAID lookup on a background thread.
 */
package com.torleren.lib_ad

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.torleren.lib_ad.internal.UserAgentInterceptor
import com.torleren.util.AppTaskExecutor
import okhttp3.OkHttpClient

/**
 * 与广告有相关的SDK
 */
@SuppressLint("StaticFieldLeak")
object AdSdk {
    val instance get() = this

    /**
     * 应用上下文
     */
    lateinit var appContext: Context
    /**
     * json解析器
     */
    val gson by lazy { Gson() }

    /**
     * HttpClient相关配置，如cache，readTimeout，writeTimeout等行为，自行在此处设置
     */
    private lateinit var httpClientApply: (OkHttpClient.Builder) -> OkHttpClient.Builder

    /**
     * 构建完httpClient对象后，直接返回
     */
    val httpClient: OkHttpClient by lazy {
        // 从基础Builder参数开始建立okHttpClient Builder
        httpClientApply(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(appContext))).build()
    }
    /**
     * 返回WebView请求使用的Headers
     */
    lateinit var webViewHeadersProvider: () -> Map<String, String>

    /**
     * 初始化广告SDK
     */
    @JvmStatic
    fun init(context: Context,
             enableHwId: Boolean,
             webViewHeadersProvider: () -> Map<String, String>,
             httpClientBuilderApply: (OkHttpClient.Builder) -> OkHttpClient.Builder
    ) {
        // Context must be set first: reading hwIdDisabled below initializes DeviceInfoUtil, whose
        // DeviceIds reads AdSdk.appContext, and that lateinit throws if unset.
        AdSdk.appContext = context.applicationContext //设置全局的Context对象
        AdSdk.webViewHeadersProvider = webViewHeadersProvider
        // The builder callback is stored here and applied later, once, on the first httpClient
        // read, on top of a builder that already carries UserAgentInterceptor; a later init call
        // does not rebuild a client that already exists.
        AdSdk.httpClientApply = httpClientBuilderApply
        //重新设置是否禁用硬件标示
        DeviceInfoUtil.hwIdDisabled = !enableHwId
        // initDeviceIds runs off the calling thread, so init returns before the OAID request has
        // started.
        AppTaskExecutor.postBackground(::initDeviceIds)
    }

    private fun initDeviceIds(){
        DeviceInfoUtil.initSdk()
    }
}
