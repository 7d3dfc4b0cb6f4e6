/*
 * Declares the Retrofit endpoints for CourseBundle items: a paged list, a detail lookup by clid,
 * and order creation through newOrder/createOrder. Every order method sends the same clid and
 * coupon_id form fields with the fixed otype=13 query value, and only the pay_type value and the
 * PayPretreatment payload type differ. The Oppo path starts with "/", so Retrofit resolves it
 * against the host root, while the other relative paths resolve under the base URL's path.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.course.CourseBundle
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.HuaweiPayInfo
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
 * 课球相关API
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface CourseOrderApi {

    //----------------------------------↓↓↓↓ 课球↓↓↓↓--------------------------------------------

    /**
     * 课球包列表
     */
    @GET("course/lessonList")
    fun getLessonList(@Query("page") page: Int): Single<NetResult<List<CourseBundle>>>

    /**
     * 获取课球课程
     */
    @GET("course/lessonDetail")
    fun getLessonDetail(@Query("clid") clid: Int): Single<NetResult<CourseBundle>>

    /**
     * 课球包微信购买
     */
    @FormUrlEncoded
    @POST("newOrder/createOrder?otype=13&pay_type=weixin")
    fun createWeixinCourseOrder(@Field("clid") clid: Int, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * Huawei variant of the bundle order. It takes the same form fields as the Weixin one and
     * expects HuaweiPayInfo in the payload, and a null coupon_id leaves the field out of the body.
     */
    @FormUrlEncoded
    @POST("newOrder/createOrder?otype=13&pay_type=huawei")
    fun createHuaweiCourseOrder(@Field("clid") clid: Int,
                                @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<HuaweiPayInfo>>>

    /***
     * 课球包支付宝购买
     */
    @FormUrlEncoded
    @POST("newOrder/createOrder?otype=13&pay_type=alipay")
    fun createAlipayCourseOrder(@Field("clid") clid: Int,
                                @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<String>>>

    /***
     * 课球包Oppo购买
     */
    @FormUrlEncoded
    @POST("/newOrder/createOrder?otype=13&pay_type=oppo")
    fun createOppoCourseOrder(@Field("clid") clid: Int,
                              @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<OppoPayInfo>>>
}
