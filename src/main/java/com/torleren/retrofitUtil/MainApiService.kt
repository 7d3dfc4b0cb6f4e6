package com.torleren.retrofitUtil

import com.torleren.bean.DistributeVideoList
import com.torleren.bean.classify.V9DomainClassify
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.MainV9Navigation
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 数据服务 API
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface MainApiService {
    /**
     * 主页数据
     */
    @GET("classify/index")
    fun fetchClassifySections(): Call<NetResult<List<V9MainSection>>>

    /**
     * 直播数据
     */
    @GET("/live/live_v9")
    fun fetchLiveSections(): Call<NetResult<List<V9MainSection>>>

    /**
     * 专场数据
     */
    @GET("roadShow/index")
    fun fetchRoadShowSections(@Query("id") id: Int): Call<NetResult<List<V9MainSection>>>

    /**
     * 发射器数据。
     */
    @GET("launch/index_v9")
    fun fetchLaunchSections(): Call<NetResult<List<V9MainSection>>>

    /**
     * 载入发射器导航。
     */
    @GET("launch/navigationBar")
    fun fetchNavigation(): Call<NetResult<MainV9Navigation>>

    /**
     * 加载缩略讲。
     */
    @GET("Speech/index")
    fun fetchThumbSpeech(): Call<NetResult<ThumbSpeechBean>>

    /**
     * 领域下热播视频
     */
    @GET("Dom/index")
    fun fetchDomainClassify(@Query("id") id: Int): Call<NetResult<V9DomainClassify>>

    /**
     * 获取主版块数据统一接口
     */
    @GET
    fun fetchMainSections(
        @Url url: String, @Query("page") page: Int
    ): Call<NetResult<List<MainSectionBean>>>

    /**
     * 配货视频
     * @param page 页码
     */
    @GET("video/DistributeVideo")
    fun fetchDistributeVideos(@Query("page") page: Int): Call<NetResult<DistributeVideoList>>

}
