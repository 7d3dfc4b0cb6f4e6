package com.torleren.retrofitUtil

import com.torleren.bean.course.Course
import com.torleren.bean.growth.GrowthHistory
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.TicketOrder
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.bean.video.BoughtVideoInfo
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.bean.video.VideoDetailInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户服务 API
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface UserApiService {

    /**
     * 发送微课堂来源
     */
    @POST("/launch/source")
    @FormUrlEncoded
    fun reportSource(
        @Field("uid") uid: Int?,//用户id
        @Field("vid") vid: Int,
        @Field("duration") duration: Int,
        @Field("currentPageName") currentPageName: String,//当前页面名称
        @Field("previousPageName") previousName: String?,//上一个页面名称
        @Field("previousShownContent") previousShownContent: String?//上一个页面展示的主要内容
    ): retrofit2.Call<Void>

    /**
     * 记录一次浏览
     */
    @POST("/launch/visit")
    @FormUrlEncoded
    fun reportVisit(@Field("vid") vid: Int): retrofit2.Call<Void>

    /**
     * 记录成长信息。
     */
    @POST("user/recordGrow")
    @FormUrlEncoded
    fun recordGrowth(@Field("grow") grow: String): Call<NetResult<Any>>

    /**
     * 观课记录
     */
    @GET("course/record")
    fun fetchCourseRecords(@Query("page") page: Int): Single<NetResult<List<Course>>>

    /**
     * 获取收藏的课程列表。
     */
    @GET("course/favorite")
    fun fetchFavoriteCourses(@Query("page") page: Int): Single<NetResult<List<Course>>>

    /**
     * 已购买的课程列表。
     */
    @GET("course/buyCourseList")
    fun fetchBoughtCourses(@Query("page") page: Int): Single<NetResult<List<Course>>>

    /**
     * 订单列表
     * @param page 页码
     *
     * @return 订单列表
     */
    @GET("order/orderList")
    fun fetchOrders(@Query("page") page: Int): Single<NetResult<List<TicketOrder>>>

    /**
     * 获取分享进度序列。
     */
    @GET("user/share")
    fun fetchShareInfo(@Query("video_id") videoId: Int, @Query("channel") channel: String): Single<NetResult<String>>

    /**
     * 获取用户购买过的视频列表
     */

    @GET("video/buyVideoList")
    fun fetchBoughtVideos(
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Call<NetResult<List<BoughtVideoInfo>>>

    /**
     * 优惠券列表。
     */
    @GET("coupon/couponListNew")
    fun fetchCoupons(@Query("page") page: Int, @Query("status") status: Int): Call<NetResult<List<Coupon>>>

    /**
     * 优惠券列表。
     */
    @GET("coupon/couponListNew")
    fun fetchCouponPage(
        @Query("page") page: Int,
        @Query("status") status: Int
    ): Call<NetResult<List<Coupon>>>

    /**
     * 获取可用优惠券。
     */

    @POST("coupon/useCouponList")
    @FormUrlEncoded
    fun fetchUsableCoupons(
        @Field("id") id: Int,
        @Field("type") type: String,
        @Field("price") price: Float
    ): Call<NetResult<UsableCoupon>>

    /**
     * 优惠券兑换
     */
    @POST("coupon/getCouponByWord")
    @FormUrlEncoded
    fun fetchCouponByWord(@Field("word") word: String): Single<NetResult<IntArray>>

    /**
     * 我的评论列表。
     *
     * @param page 请求第几页
     */
    @GET("comment/myComment")
    fun fetchMyComments(@Query("page") page: Int): Single<NetResult<List<VideoCommentDetail>>>

    /**
     * 课程码兑换课程
     */

    @FormUrlEncoded
    @POST("course/getCourseByCode")
    fun fetchCourseByCode(@Field("code") code: String): Single<NetResult<Any>>

    /**
     * 获取用户收藏的视频列表。
     */
    @GET("User/favorite")
    fun fetchFavoriteVideos(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<NetResult<List<VideoDetailInfo>>>

    /**
     * 添加课程条目。
     */
    @FormUrlEncoded
    @POST("user/addCourseItem")
    fun addCourseItem(
        @Field("cid") cid: Int,
        @Field("ciid") ciid: Int
    ): Call<Void>

    /**
     * ------------------------
     * 学习记录start
     */

    /**
     * 返回某个用户的观看历史
     */
    @GET("User/history")
    fun fetchWatchHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<NetResult<List<VideoDetailInfo>>>

    /**
     * 记录一次观看信息
     */
    @FormUrlEncoded
    @POST("User/history")
    fun addWatchHistory(@Field("video_id") videoId: Int): Single<NetResult<Any>>

    /**
     * 查询一次观看信息
     */
    @GET("User/history")
    fun checkWatchHistory(@Query("video_id") videoId: Int): Call<NetResult<Any>>

    /**
     * ------------------------
     * 学习记录end
     */

    /**
     * 返回某个用户的成长历史信息
     */
    @GET("user/newGrow")
    fun fetchGrowthHistory(
        @Query("cid") cid: String?,
        @Query("vid") vid: String?
    ): Call<NetResult<GrowthHistory>>

}
