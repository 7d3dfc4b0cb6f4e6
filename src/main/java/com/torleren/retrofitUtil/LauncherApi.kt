/*
 * Launch-screen and home-screen endpoints; every method is a GET whose arguments become query
 * parameters and whose body is decoded into a NetResult envelope.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.launcher.CouponNotify
import com.torleren.bean.launcher.Launcher
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * create reads the base URL from ServerInfo. Each Call sends nothing until it is executed or
 * enqueued.
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface LauncherApi {


    @GET("launch/launchAwaken")
    fun fetchLauncher(): Call<NetResult<Launcher>>

    /**
     * insertScreen and fetchDataFlow share the type query but hit different paths, and both return
     * the payload as a raw String for the caller to parse.
     */
    @GET("Index/insertScreen")
    fun insertScreen(@Query("type") type: Int): Call<NetResult<String>>

    @GET("Index/dataFlow")
    fun fetchDataFlow(@Query("type") type: Int): Call<NetResult<String>>

    /**
     * 上传统计数字
     */
    @GET("launch/setNumber")
    fun setLaunchNumber(@Query("id") id: Int, @Query("type") type: Int): Call<NetResult<Any>>

    /**
     * 记录启动页显示。
     */
    @GET("launch/show")
    fun reportLaunchShow(@Query("aid") aid: String?, @Query("type") type: Int): Call<NetResult<Any>>

    /**
     * 记录启动页点击。
     */
    @GET("launch/click")
    fun reportLaunchClick(@Query("aid") aid: String?, @Query("type") type: Int): Call<NetResult<Any>>

    /**
     * The suppression only affects the spell checker; the payload is decoded as CouponNotify.
     */
    @Suppress("SpellCheckingInspection")
    @GET("launch/activity")
    fun fetchCouponNotify(@Query("type") type: Int): Call<NetResult<CouponNotify>>

}
