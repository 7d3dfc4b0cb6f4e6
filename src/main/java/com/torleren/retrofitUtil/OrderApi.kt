package com.torleren.retrofitUtil

import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * create takes the base URL from ServerInfo. Both create-order calls use one endpoint and differ
 * only in the fixed pay_type query. Retrofit leaves out a null coupon_id field.
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface OrderApi {

    /**
     * 创建订单：微信支付
     */
    @POST("order/createProgramOrder?otype=13&pay_type=weixin")
    @FormUrlEncoded
    fun createWeixinOrder(
        @Field("ticket_id") ticket_id: String,
        @Field("number") number: Int,
        @Field("coupon_id") coupon_id: String?,
        @Field("program_id") liveId: Int
    ): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * 创建订单：支付宝
     */
    @POST("order/createProgramOrder?otype=13&pay_type=alipay")
    @FormUrlEncoded
    fun createAlipayOrder(
        @Field("ticket_id") ticket_id: String,
        @Field("number") number: Int,
        @Field("coupon_id") coupon_id: String?,
        @Field("program_id") liveId: Int
    ): Call<NetResult<PayPretreatment<String>>>

    /**
     * 请求取消订单接口
     *
     */
    @POST("order/closeOrder")
    @FormUrlEncoded
    fun closeOrder(@Field("id") orderId: Int): io.reactivex.Single<NetResult<Any>>

    /**
     * 在服务器端check订单最新状态
     */
    @POST("order/checkOrder")
    @FormUrlEncoded
    fun checkOrder(@Field("id") orderId: Int): io.reactivex.Single<NetResult<Any>>

}
