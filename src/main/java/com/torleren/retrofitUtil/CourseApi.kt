package com.torleren.retrofitUtil

import com.torleren.bean.course.AfterPay
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.ticket.MiPayInfo
import com.torleren.bean.ticket.OppoPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 课程相关API
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface CourseApi {

    //----------------------------------↓↓↓↓ 课程↓↓↓↓--------------------------------------------

    /**
     * 获取课程详情
     */
    @GET("course/detail")
    fun getCourseDetail(@Query("id") id: Int): Call<NetResult<Course>>

    /**
     * Sends the same request as getCourseDetail, but as a Single for Rx chains instead of a Call,
     * so any change to the endpoint or its parameter must be made in both.
     */
    @GET("course/detail")
    fun getCourseDetailRx(@Query("id") id: Int): Single<NetResult<Course>>

    /**
     * 关闭订单
     */
    @FormUrlEncoded
    @POST("course/closeOrder")
    fun closeCourseOrder(@Field("id") id: Int): Call<NetResult<Any?>>

    /**
     * 微信下单
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=weixin")
    fun createWeixinCoursePretreatment(
        @Field("id") id: Int,
        @Field("coupon_id") couponId: String?
    ): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * 支付宝下单
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=alipay")
    fun createAlipayCoursePretreatment(
        @Field("id") id: Int,
        @Field("coupon_id") couponId: String?
    ): Call<NetResult<PayPretreatment<String>>>

    /**
     * 华为下单
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=huawei")
    fun createHuaweiCoursePretreatment(
        @Field("id") id: Int,
        @Field("coupon_id") couponId: String?
    ): Call<NetResult<PayPretreatment<HuaweiPayInfo>>>

    /**
     * 小米下单
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=xiaomi")
    fun createXiaomiCoursePretreatment(
        @Field("id") id: Int,
        @Field("coupon_id") couponId: String?
    ): Call<NetResult<PayPretreatment<MiPayInfo>>>

    /**
     * 获取课程支付预处理信息
     */
    @GET("course/pretreatment")
    fun getPretreatmentCourse(@Query("id") id: Int): Call<NetResult<PretreatmentCourse>>

    /**
     * Oppo下单
     */
    @FormUrlEncoded
    @POST("course/pretreatment?pay_type=oppo")
    fun createOppoCoursePretreatment(
        @Field("id") id: Int,
        @Field("coupon_id") couponId: String?
    ): Call<NetResult<PayPretreatment<OppoPayInfo>>>

    /**
     * 记录课程最后学习的课时
     */
    @FormUrlEncoded
    @POST("course/saveLastLesson")
    fun saveLastLesson(@Field("course_id") courseId: Int, @Field("lesson_id") lessonId: Int): Call<NetResult<Any?>>

    // ------------------------------------↓↓↓↓ 课程评论↓↓↓↓↓------------------------------------
    /**
     * 发表课程评论
     */
    @FormUrlEncoded
    @POST("course/comment")
    fun addCourseComment(
        @Field("id") id: Int, @Field("content") content: String
    ): Single<NetResult<Any?>>

    /**
     * 课程收藏
     */
    @GET("course/favorite")
    fun addFavoriteCourse(
        @Query("course_id") course_id: Int
    ): Single<NetResult<Any>>

    /**
     * 取消课程收藏
     */
    @GET("course/favorite")
    fun removeFavoriteCourse(
        @Query("del_favorite") del_favorite: Int
    ): Single<NetResult<Any>>

    //----------------------------------↓↓↓↓ 优惠券↓↓↓↓--------------------------------------------
    /**
     * 请求对应资源优惠券信息
     */
    @GET("coupon/getAfterPay")
    fun getAfterPay(
        @Query("product_id") productId: Int,
        @Query("product_type") productType: Int
    ): Call<NetResult<AfterPay>>


}
