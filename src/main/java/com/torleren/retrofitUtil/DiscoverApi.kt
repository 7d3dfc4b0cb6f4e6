/*
 * Retrofit interface for subscribe and discover endpoints: publisher indexes, subscription counts
 * and lists, publisher details, videos, live sessions and search. Three endpoints are Kotlin
 * properties whose getters carry GET through @get:, so each read goes through Retrofit's proxy
 * just like a method call. Some methods come in pairs that send the same path and query parameters
 * and differ only in returning NetResultCall or Rx2NetResultCall. Retrofit resolves paths that
 * start with a slash from the host root, dropping any path in the base URL, and appends the other
 * paths to it.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.bean.publisher.SubscribeCountInfo
import com.torleren.bean.search.SearchResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo
import retrofit2.http.GET
import retrofit2.http.Query

@ServerInfo(serverInfo = ApiServer.API_URL)
interface DiscoverApi {
    /**
     * 获取索引列表
     */
    @get:GET("subscribe/indexData")
    val publisherIndex: NetResultCall<PublisherIndexList?>

    /**
     * 获取关注数量
     */
    @get:GET("subscribe/indexHeader")
    val subscribeCount: NetResultCall<SubscribeCountInfo?>

    /**
     * 获取发布者列表
     */
    @get:GET("subscribe/sourceList")
    val sourceList: NetResultCall<Map<Char, List<Publisher>?>?>

    /**
     * 获取订阅列表
     */
    @GET("subscribe/lists")
    fun getSubscribeLists(@Query("page") page: Int, @Query("type") type: Int): NetResultCall<List<Publisher>?>
    /**
     * Sends the same request as getSubscribeLists; only the returned call type differs.
     */
    @GET("subscribe/lists")
    fun getSubscribeListsRx(@Query("page") page: Int, @Query("type") type: Int): Rx2NetResultCall<List<Publisher>?>
    /**
     * 获取讲者详情
     */
    @GET("/Discover/pgcDetails")
    fun getPublisherDetail(@Query("id") id: Int): NetResultCall<PublisherDetailSection?>

    /**
     * Both methods call discover/publisherList. This one sends its argument under the follow key,
     * and getPublisherList sends it under unfollow. Both leave the response untyped.
     */
    @GET("discover/publisherList")
    fun getPublisherListByFollow(@Query("follow") follows: Int): NetResultCall<Any?>

    @GET("discover/publisherList")
    fun getPublisherList(@Query("unfollow") follow: Int): NetResultCall<Any?>

    /**
     * 获取发布者视频列表
     *
     * @param id 发布者id
     * @param type 获取视频的类型
     * @param page 页数
     * @param column_id 专栏id
     */
    @GET("/discover/publishVideo")
        fun getPublishVideos(@Query("id") id: Int, @Query("type") type: String, @Query("page") page: Int, @Query("column_id") column_id: Int): NetResultCall<List<VideoDetailInfo>?>
    @GET("/discover/publishVideo")
    fun getPublishVideosRx(@Query("id") id: Int, @Query("type") type: String, @Query("page") page: Int, @Query("column_id") column_id: Int): Rx2NetResultCall<List<VideoDetailInfo>?>

    /**
     * 直播回顾
     */
    @GET("/discover/getLivePlayback")
    fun getLivePlayback(@Query("id") id: Int, @Query("page") page: Int): NetResultCall<List<LiveDetailInfo>?>

    /**
     * 直播+预约
     */
    @GET("/Discover/getLiveAndSubscribe")
    fun getLiveAndSubscribe(@Query("id") id: Int, @Query("page") page: Int): NetResultCall<List<LiveDetailInfo>?>

    /**
     * 搜索
     */
    @GET("/discover/search")
    fun searchVideos(
        @Query("id") id: Int,
        @Query("searchkey") key: String,
        @Query("page") page: Int
    ): NetResultCall<SearchResult?>


}
