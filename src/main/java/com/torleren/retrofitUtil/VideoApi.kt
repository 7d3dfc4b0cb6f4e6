/*
 * Declares the Retrofit endpoints for ordinary videos: detail, download info, favorites, comments,
 * single-video purchase per payment channel, and the playback URL lookup. Each response is wrapped
 * in NetResult, and each method returns a Call or an RxJava Single. Video/detail is shared. The
 * download=1 query value selects download info but keeps the same VideoAndDownloadInfo type, so
 * four methods cover the two variants in both the Call and the Single style. User/favorite reads
 * the favorite state with GET and adds a favorite with POST. Adding a comment and replying to one
 * both GET comment/add, and the content goes in the URL query; a reply is marked only by
 * comment_id. The single-video orders send vid and price_id as form fields, and Retrofit omits
 * either field when it is null.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.video.SohuVideoDownloadInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoCommentInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 普通视频专用 api接口
 */
@Suppress("RedundantSuspendModifier")
@ServerInfo(serverInfo = ApiServer.API_URL)
interface VideoApi {

    //----------------------------------↓↓↓↓ video↓↓↓↓--------------------------------------------

    /**
     * 加载视频详情
     */
    @GET("Video/detail")
    fun getVideoDetailRx(@Query("id") id: Int): Single<NetResult<VideoAndDownloadInfo>>

    /**
     * 加载视频下载信息
     */
    @GET("Video/detail?download=1")
    fun getVideoDownloadInfo(@Query("id") id: Int): Call<NetResult<VideoAndDownloadInfo>>

    /**
     * 加载视频下载信息
     */
    @GET("Video/detail?download=1")
    fun getVideoDownloadInfoRx(@Query("id") id: Int): Single<NetResult<VideoAndDownloadInfo>>

    /**
     * 加载视频详情
     */
    @GET("Video/detail")
    fun getVideoDetail(@Query("id") id: Int): Call<NetResult<VideoAndDownloadInfo>>


    //----------------------------------↓↓↓↓ 收藏 ↓↓↓↓--------------------------------------------
    /**
     * 查询是否收藏
     */
    @GET("User/favorite")
    fun queryFavorite(@Query("video_id") videoId: Int): Call<NetResult<String>>

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("User/favorite")
    fun addFavorite(@Field("video_id") videoId: Int): Call<NetResult<String>>

    //----------------------------------↓↓↓↓ 评论 ↓↓↓↓--------------------------------------------
    /**
     * 获取视频评论
     */
    @GET("comment/get")
    fun getComments(@Query("video_id") videoId: Int, @Query("page") page: Int): Call<NetResult<VideoCommentInfo>>


    /**
     * 添加视频评论
     */
    @GET("comment/add")
    fun addComment(
        @Query("video_id") videoId: Int,
        @Query("content") content: String
    ): Single<NetResult<String>>


    /**
     * 回复视频评论
     */
    @GET("comment/add")
    fun addReplyRx(
        @Query("video_id") videoId: Int,
        @Query("comment_id") commentId: Int,
        @Query("content") content: String
    ): Single<NetResult<Any?>>

    /**
     * 删除视频评论
     */
    @GET("comment/delete")
    fun deleteComment(
        @Query("comment_id") commentId: Int,
        @Query("video_id") videoId: Int
    ): Call<NetResult<Any?>>

    //----------------------------------↓↓↓↓ 单点付费 ↓↓↓↓--------------------------------------------


    @NoLowerCase
    @FormUrlEncoded
    @POST("SingleVideoOrder/createSingleVideoOrder?pay_type=alipay")
    fun createAlipayVideoOrder(@Field("vid") vid: Number?, @Field("price_id") priceId: String?): Call<NetResult<PayPretreatment<String>>>


    //----------------------------------↓↓↓↓ 单点付费 ↓↓↓↓--------------------------------------------
    @NoLowerCase
    @FormUrlEncoded
    @POST("SingleVideoOrder/createSingleVideoOrder?pay_type=weixin")
    fun createWeixinVideoOrder(@Field("vid") vid: Number?, @Field("price_id") priceId: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * Huawei variant of the single-video order. It uses the same path and fields as the Alipay and
     * Weixin methods, and only pay_type and the HuaweiPayInfo payload type change.
     */
    @NoLowerCase
    @FormUrlEncoded
    @POST("SingleVideoOrder/createSingleVideoOrder?pay_type=huawei")
    fun createHuaweiVideoOrder(@Field("vid") vid: Number?, @Field("price_id") priceId: String?): Call<NetResult<PayPretreatment<HuaweiPayInfo>>>

    //----------------------------------↓↓↓↓ 其它 ↓↓↓↓--------------------------------------------

    /**
     * 获取搜狐播放信息
     */
    @GET("Video/getPlayUrl")
    fun getPlayUrl(
        @Query("id") id: Int,
        @Query("url") url: String,
        @Query("os") os: String,
        @Query("idfv") idfa: String
    ): Call<NetResult<List<SohuVideoDownloadInfo?>>>
}
