package com.torleren.component_main

import com.torleren.base.app.SdkInitializer
import com.torleren.retrofitUtil.CommonNetApiProvider
import com.torleren.retrofitUtil.MainApiService
import com.torleren.retrofitUtil.SpeechApi

/**
 * main 业务模块 API 持有者
 *
 * 负责创建和缓存 main 模块相关的网络请求服务接口。
 */
object MainApiHolder {

    /**
     * Each service is created once on first access and reused; both come from the same
     * CommonNetApiProvider.
     */
    private val mainApiLazy by lazy {
        SdkInitializer.router.navigation(CommonNetApiProvider::class.java).create(MainApiService::class.java)
    }

    private val statsApiLazy by lazy {
        SdkInitializer.router.navigation(CommonNetApiProvider::class.java).create(SpeechApi::class.java)
    }

    /**
     * 获取 MainApiService
     */
    fun getMainApi(): MainApiService {
        return mainApiLazy
    }

    /**
     * 获取 SpeechApi
     */
    fun getStatsApi(): SpeechApi {
        // Returns the SpeechApi instance held in statsApiLazy.
        return statsApiLazy
    }

    /** The same service under the names that Kotlin callers use. */
    val mainApi: MainApiService
        @JvmName("mainApiValue") get() = mainApiLazy

    val api: MainApiService
        @JvmName("apiValue") get() = mainApiLazy

    fun api(): MainApiService = mainApiLazy
}
