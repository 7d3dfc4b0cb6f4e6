/*
 * Retrofit interface for live-room endpoints: red envelopes, ads, radio, likes, answers,
 * reservations, bullet comments, tickets, room details and activity orders. Reads use GET with
 * @Query or @QueryMap, and writes mostly use form-encoded POST with @Field or @FieldMap. The four
 * order methods post to one path and differ only in the pay_type fixed in their query string, each
 * declaring its own payload type inside PayPretreatment. The talker-video request is a HEAD
 * returning a plain Call<Void>, so no body is parsed, and its path sits in the companion object so
 * it can also be read as a full URL.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.live.LiveAdvertisingModel
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.live.RedGetEnvelopeModel
import com.torleren.bean.ticket.BuyTicketDetailBean
import com.torleren.bean.ticket.BuyTicketExchangeBean
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.ticket.OppoPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LiveRadio
import com.torleren.bean.video.MyGridVideos
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getReservation and cancelReservation share live/reservation: the GET sends the id as id, and the
 * POST sends it as the form field delete. Paths with a leading slash, such as /live/like, resolve
 * from the host root, not under the base URL path.
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface LiveApi {

    /** The user centre's recommended videos, with their section title. */
    @GET("user/gridVideos")
    fun myGridVideos(): NetResultCall<MyGridVideos?>

    /**
     * 获取红包
     *
     * @param id 广告id
     */
    @GET("Live/getRedEnvelope")
    fun getRedEnvelope(@Query("id") id: String): NetResultCall<RedGetEnvelopeModel?>

    /**
     * @param aid 直播id
     */
    @GET("Live/redEnvelope")
    fun getRedEnvelopeStatus(@Query("aid") aid: Int): NetResultCall<RedEnvelopeModel?>

    /**
     * 获取最新广告信息
     *
     * @param aid 直播id
     */
    @GET("Activity/activityAd")
    fun getActivityAds(
        @Query("aid") aid: String,
        @Query("action") action: String
    ): NetResultCall<List<LiveAdvertisingModel?>?>

    /**
     * 设置广告已展示
     */
    @GET("Activity/setAdData")
    fun setAdData(@Query("id") id: Int): NetResultCall<Boolean?>

    /**
     * 获取直播广播电台列表
     */
    @GET("live/getRadio")
    fun getLiveRadio(@Query("aid") aid: Int, @Query("action") action: String): NetResultCall<LiveRadio?>

    /**
     * 点赞
     */
    @GET("/live/like")
    fun likeLive(@Query("aid") id: Int, @Query("num") num: Int): NetResultCall<Int?>

    /**
     * 保存答题信息
     */
    @FormUrlEncoded
    @POST("Live/saveLiveAnswer")
    fun saveLiveAnswer(
        @Field("aid") aid: Int,
        @FieldMap map: Map<String, String>
    ): NetResultCall<Any?>

    /**
     * 预约
     */
    @GET("live/reservation")
    fun getReservation(@Query("id") aid: Int): NetResultCall<Any?>

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("live/reservation")
    fun cancelReservation(@Field("delete") id: Int): NetResultCall<Any?>

    /**
     * 问题反馈/直播举报
     */
    @GET("Live/userProblem")
    fun reportUserProblem(@Query("aid") id: Int, @Query("problem") problem: String): NetResultCall<Any?>

    /**
     * 获取弹幕
     *
     * @param id 直播id
     */
    @GET("Live/bulletScreen")
    fun getBulletScreen(@Query("aid") id: Int): NetResultCall<List<DanmakuInfo?>?>

    /**
     * 添加弹幕
     */
    @GET("Live/addBulletScreen")
    fun addBulletScreen(@QueryMap map: Map<String, String>): NetResultCall<String?>

    /**
     * 会员购买门票兑换直播
     *
     * @param id 直播id
     */
    @FormUrlEncoded
    @POST("member/liveExchange")
    fun exchangeLive(@Field("id") id: Int): NetResultCall<Boolean?>

    /**
     * 获取直播订单列表
     *
     * @param id 专辑id
     */
    @GET("/activity/ticketsList")
    fun getTicketsList(@Query("program_id") id: Int): NetResultCall<BuyTicketDetailBean?>

    /**
     * 获取兑换票列表
     */
    @GET("/activity/useExchangeTicketList")
    fun getExchangeTicketList(@Query("program_id") aid: Int): NetResultCall<BuyTicketExchangeBean?>

    /**
     * 获取直播间信息
     *
     * @param id 专辑id
     */
    @GET("Live/detail")
    fun getLiveDetail(@Query("id") id: Int): NetResultCall<LiveDetailInfo?>

    /**
     * 获取直播间信息
     *
     * @param id 专辑id
     */
    @GET("Live/detail")
    fun getLiveDetailRx(@Query("id") id: Int): Rx2NetResultCall<LiveDetailInfo?>


    /**
     * 用戶兌換課程(新门票)
     */
    @GET("/member/exchangeProgramTicket")
    fun exchangeProgramTicket(@Query("ticket") ticket: String, @Query("eid") eid: Int): NetResultCall<String?>

    /**
     * 获取小喇叭视频地址
     */
    @HEAD(TALKER_VIDEO_ID_PATH + "/{talkerId}")
    fun headTalkerVideo(@Path("talkerId") talkerId: Int): Call<Void>

    /* 下单 */
    //创建订单、微信
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=weixin")
    fun createWeixinOrder(
        @Field("aid") aid: Number?,
        @Field("price_id") priceId: String?
    ): NetResultCall<PayPretreatment<WeixinPayInfo>>

    //创建订单、华为
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=huawei")
    fun createHuaweiOrder(@Field("aid") aid: Number?, @Field("price_id") priceId: String?): NetResultCall<PayPretreatment<HuaweiPayInfo>?>

    //创建订单、oppo
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=oppo")
    fun createOppoOrder(@Field("aid") aid: Number?, @Field("price_id") priceId: String?): NetResultCall<PayPretreatment<OppoPayInfo>?>

    //创建订单、支付宝
    @FormUrlEncoded
    @POST("newOrder/createActivityOrder?otype=13&pay_type=alipay")
    fun createAlipayOrder(@Field("aid") aid: Number?, @Field("price_id") priceId: String?): NetResultCall<PayPretreatment<String>>

    companion object {
        // Built once, when the companion is initialised, by appending the path to
        // ApiServer.API_URL.baseUrl with no separator, so a slash appears between them only if
        // baseUrl ends with one.
        private val talkerVideoUrl = ApiServer.API_URL.baseUrl + TALKER_VIDEO_ID_PATH

        // Must be a compile-time constant because the @HEAD annotation uses it. Being const, it is
        // inlined, which lets talkerVideoUrl above read it although it is declared later.
        const val TALKER_VIDEO_ID_PATH = "Live/talker/video_id"

        // Returns the precomputed URL, which lacks the /{talkerId} segment that headTalkerVideo
        // appends.
        fun getTalkerVideoUrl(): String = talkerVideoUrl
    }
}
