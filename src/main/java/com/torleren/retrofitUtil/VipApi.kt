/*
 * Declares the Retrofit endpoints for VIP membership: renewal records, membership status, VIP
 * codes, upgrade details, per-channel VIP pre-orders, cancelling or signing an auto-renew
 * contract, recharge cards, rights details, the member center, the assets and assistant pages, and
 * featured content. Each pre-order sends the vip and coupon_id form fields to
 * /neworder/preVipOrder and changes only pay_type and the PayPretreatment payload type; a null
 * coupon_id is left out. Paths starting with "/" resolve against the host root under Retrofit's
 * URL rules, while paths such as User/... and member/... resolve under the base URL's path.
 * getVipPptCounter returns Call<Void>, so no response body is parsed. Membership status exists as
 * both a Single and a Call for the two calling styles.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.ticket.MiPayInfo
import com.torleren.bean.ticket.OppoPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.vip.V8VipCenter
import com.torleren.bean.vip.VipHuaweiWithholdingPlan
import com.torleren.bean.vip.VipMemberUserInfoBean
import com.torleren.bean.vip.VipPpt
import com.torleren.bean.vip.VipPrivilege
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.bean.vip.VipUpdate
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.assets.AssetsGiveAwayBean
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.bean.vip.newVip.assets.AssetsTitleSection
import com.torleren.bean.vip.newVip.assets.SendTicket
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Vip api接口
 */
@Suppress("RedundantSuspendModifier")
@ServerInfo(serverInfo = ApiServer.API_URL)
interface VipApi {

    //----------------------------------↓↓↓↓ vip↓↓↓↓--------------------------------------------

    /**
     * 获取续费记录
     */
    @GET("/Member/memorList")
    fun getRenewalRecordsRx(): Single<NetResult<List<VipRenewalRecord>>>

    /**
     * 获取vip购买信息
     */
    @GET("/member/isMember")
    fun getMemberStatusRx(): Single<NetResult<VipMemberUserInfoBean>>

    /**
     * 获取vip购买信息
     */
    @GET("/member/isMember")
    fun getMemberStatus(): Call<NetResult<VipMemberUserInfoBean>>


    /**
     * Sends the code as a query parameter and returns a String payload. exchangeVipCode sends the
     * same parameter to /member/vipExchange. Both return a Call, so they fit the coroutine helpers
     * on Call.
     */
    @GET("/member/queryVipEx")
    fun queryVipCode(@Query("code") code: String): Call<NetResult<String>>


    /**
     *获取vip升级会员详情
     */
    @GET("/member/upgradeDetail")
    fun getUpgradeDetail(@Query("upgrade_vip") upgradeVip: Int): Call<NetResult<VipUpdate>>

    /**
     * 支付宝创建vip订单
     */
    @FormUrlEncoded
    @POST("/neworder/preVipOrder?pay_type=alipay")
    fun createAlipayVipOrder(
        @Field("vip") type: String,
        @Field("coupon_id") coupon_id: String?
    ): Call<NetResult<PayPretreatment<String>>>

    /**
     * 微信创建vip订单
     */
    @FormUrlEncoded
    @POST("/neworder/preVipOrder?pay_type=weixin")
    fun createWeixinVipOrder(
        @Field("vip") type: String,
        @Field("coupon_id") coupon_id: String?
    ): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

    /**
     * 华为创建vip订单
     */
    @FormUrlEncoded
    @POST("/neworder/preVipOrder?pay_type=huawei")
    fun createHuaweiVipOrder(
        @Field("vip") type: String,
        @Field("coupon_id") coupon_id: String?
    ): Call<NetResult<PayPretreatment<HuaweiPayInfo>>>

    /**
     * 小米创建vip订单
     */
    @FormUrlEncoded
    @POST("/neworder/preVipOrder?pay_type=xiaomi")
    fun createXiaomiVipOrder(
        @Field("vip") type: String,
        @Field("coupon_id") coupon_id: String?
    ): Call<NetResult<PayPretreatment<MiPayInfo>>>

    /**
     * Oppo创建vip订单
     */
    @FormUrlEncoded
    @POST("/neworder/preVipOrder?pay_type=oppo")
    fun createOppoVipOrder(
        @Field("vip") type: String,
        @Field("coupon_id") coupon_id: String?
    ): Call<NetResult<PayPretreatment<OppoPayInfo>>>


    /**
     * 解约自动续费
     */
    @GET("/member/unContract")
    fun queryUnContractRx(): Single<NetResult<Any>>

    /**
     * 开通华为自动续费
     */
    @FormUrlEncoded
    @POST("/member/contract?type=huawei")
    fun signHuaweiContract(@Field("mid") mid: String): Call<NetResult<VipHuaweiWithholdingPlan>>


    /**
     * vip增加充值卡浏览次数
     */
    @GET("/member/vPptCounter")
    fun getVipPptCounter(@Query("id") id: Int): Call<Void>


    /**
     * vip充值卡（兑换码）兑换接口
     */
    @GET("/member/vipExchange")
    fun exchangeVipCode(@Query("code") code: String): Call<NetResult<String>>

    /**
     * vip充值卡列表
     */
    @GET("/member/vPptList")
    fun getVipPptList(
        @Query("page") page: Int, @Query("limit") limit: Int
    ): Call<NetResult<List<VipPpt>>>

    /**
     * 原vip及付费权益详情
     */
    @GET("User/rightDetail")
    fun getRightDetail(@Query("mid") mid: Int): Call<NetResult<List<VipPrivilege>>>


    /**
     * 获取新会员版本数据
     */
    @GET("/user/newMember")
    fun getNewMemberCenter(): Call<NetResult<V8VipCenter>>


    //----------------------------------↓↓↓↓ 小助手↓↓↓↓--------------------------------------------

    /**
     * 获取一句话
     */
    @GET("User/getAWord")
    fun getWord(@Query("type") type: String): Call<NetResult<String>>

    /**
     * 请求专属会场顶部文字
     */
    @GET("User/myInterestsButton")
    fun getInterestTitles(): Call<NetResult<List<AssetsTitleSection>>>

    /**
     * 请求专属会场数据
     */
    @GET("User/myInterests")
    fun getMyInterests(
        @Query("uid") uid: String?
    ): Call<NetResult<AssetsGiveAwayBean>>

    /**
     * 请求专享券券
     */
    @GET("User/myTicket")
    fun getMyTickets(
        @Query("page") page: Int,
        @Query("status") status: Int,
        @Query("tid") tid: Int
    ): Call<NetResult<List<AssetsPreferentialSection>>>

    /**
     * 请求盟主赠送券数据
     */
    @GET("User/selectSendTicket")
    fun getSendTicket(
        @Query("uid") uid: String,
        @Query("type") type: String
    ): Call<NetResult<SendTicket>>

    /**
     * 兑换券
     */
    @GET("member/convertTicket")
    fun convertTicket(
        @Query("tid") tid: String
    ): Call<NetResult<Boolean>>

    /**
     * 限时课程
     */
    @GET("member/limitedTimeCourse")
    fun getLimitedTimeCourses(): Single<NetResult<List<Course>>>

    /**
     * 首页精选推荐
     */
    @GET("member/memberSelected")
    fun getFeaturedRecommend(): Call<NetResult<NewVipFeaturedRecommend>>

    /**
     * 首页精选推荐
     */
    @GET("member/memberSelectedChange")
    fun getFeaturedSections(
        @Query("type") type: Int,
        @Query("limit") limit: Int
    ): Call<NetResult<List<NewVipFeaturedSection>>>

    //----------------------------------↓↓↓↓ 其它↓↓↓↓--------------------------------------------
    @GET("User/display")
    fun getDisplayInfo(): Call<NetResult<String>>

    /** "1" when live exchange tickets are offered on the assets page. */
    @GET("member/liveExchangeSwitch")
    fun getLiveExchangeSwitch(): Call<NetResult<String>>
}
