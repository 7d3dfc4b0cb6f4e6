/*
 * Declares account endpoints on the ApiServer.API_URL server: logins, registration, phone binding,
 * code checks, password change, avatar upload, account removal and profile edits. Some return Call
 * and others io.reactivex.Single, so callers must use the matching style. reBindMobile and
 * verifyOldPhone post to the same path and differ in the fields they send. Null @Query and @Field
 * arguments, as in loginThirdParty and the modify methods, are left out of the request.
 * loginThirdPartyQuery adds each map entry after type. uploadHeadImg sends a caller-built
 * MultipartBody.Part, so the caller sets its part name and content type.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.result.NetResult
import com.torleren.bean.user.RemoveAccountDetailModel
import com.torleren.bean.user.RemoveAccountModel
import com.torleren.bean.user.User
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 用户API
 */
@ServerInfo(serverInfo = ApiServer.API_URL)
interface UserApi {

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST("User/login")
    fun login(
        /**手机号码*/
        @Field("mobile") mobile: String,
        /**密码*/
        @Field("password") password: String,
    ): io.reactivex.Single<NetResult<User>>

    /**
     * 登录
     */
    @GET("user/phoneLogin")
    fun phoneLogin(
        /*电话号码*/
        @Query("mobile") mobile: String,
        /*验证码*/
        @Query("code") code: String
    ): io.reactivex.Single<NetResult<User>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("User/register")
    fun register(
        /*电话号码*/
        @Field("mobile") mobile: String,
        /*密码**/
        @Field("password") password: String,
        /*验证码id*/
        @Field("code_id") codeId: String,
        /*验证码*/
        @Field("code") code: String
    ): io.reactivex.Single<NetResult<User>>

    /**
     * 获取账户信息
     */
    @GET("user/accountInfo")
    fun getAccountInfo(): Call<NetResult<User>>


    /**
     * 修改绑定手机号
     */
    @FormUrlEncoded
    @POST("user/reBindMobile")
    fun reBindMobile(
        /*旧手机号*/
        @Field("checkPhoneNumber") checkPhoneNumber: String,
        @Field("mobile") mobile: String,
        /*验证码id*/
        @Field("code_id") codeId: String,
        @Field("code") code: String
    ): io.reactivex.Single<NetResult<String>>

    /**
     * 验证旧手机号
     */
    @FormUrlEncoded
    @POST("user/reBindMobile")
    fun verifyOldPhone(
        @Field("checkPhoneNumber") mobile: String
    ): io.reactivex.Single<NetResult<Any>>


    /**
     * 三方登录
     */
    @GET("User/newThirdLogin")
    fun loginThirdParty(
        @Query("type") type: Int,
        @Query("openid") openid: String?,
        @Query("access_token") accessToken: String?,
    ): Call<NetResult<User>>


    /**
     * 登陆第三方
     */
    @GET("User/newThirdLogin")
    fun loginThirdPartyQuery(
        @Query("type") type: Int,
        @QueryMap query: Map<String, String>
    ): Call<NetResult<User>>


    /**
     * 检测用户是否注册
     * uid:用户唯一标识
     * phone:手机号
     */
    @GET("User/checkUser")
    fun checkUser(
        @Query("type") platformType: Int, @Query("uid") uid: String,
        @Query("phone") phone: String,/**验证码*/
        @Query("code") code: String
    ): io.reactivex.Single<NetResult<User>>

    /**
     * 检验手机号码
     */
    @GET("User/checkCode")
    @Deprecated("")
    fun checkCode(
        /*手机号码*/
        @Query("mobile") mobile: String
    ): io.reactivex.Single<NetResult<String>>

    /**
     * 发送短信验证码
     */
    @GET("user/phoneCode")
    fun sendPhoneCode(
        /*电话号码*/
        @Query("mobile") mobile: String
    ): io.reactivex.Single<NetResult<Any>>

    /**
     * 绑定号码
     */
    @FormUrlEncoded
    @POST("user/bindMobile")
    fun bindMobile(
        /*电话号码*/
        @Field("mobile") mobile: String,
        /*验证码id*/
        @Field("code_id") codeId: String,
        @Field("code") code: String
    ): io.reactivex.Single<NetResult<String>>

    /**
     * @param codeId 验证码id
     * @param code 验证证码
     * 校验验证码有效性
     */
    @GET("user/checkCaptcha")
    fun checkCaptcha(
        /*验证码ID*/
        @Query("code_id") codeId: String,
        /*验证码*/
        @Query("code") code: String
    ): io.reactivex.Single<NetResult<Any>>


    /**
     * @param mobile 手机号
     * @param codeId 验证码id
     * @param code 验证证码
     * @param newPwd 新密码
     * @param newPwd2 确认密码
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/modifyPassword")
    fun modifyPassword(
        //电话号码
        @Field("mobile") mobile: String,
        //验证码id
        @Field("code_id") codeId: String,
        //验证码
        @Field("code") code: String,
        //新密码
        @Field("newpwd") newPwd: String,
        //确认新密码
        @Field("newpwd2") newPwd2: String
    ): io.reactivex.Single<NetResult<Any>>

    /**
     * 上传头像
     */
    @Multipart
    @POST("User/uploadImg")
    fun uploadHeadImg(@Part headImg: MultipartBody.Part): Call<NetResult<String>>

    /**
     * The leading slash makes this resolve from the host root rather than under the base URL's
     * path; it returns a Call holding a list.
     */
    @GET("/user/logoffDetail")
    fun getLogoffDetail(): Call<NetResult<List<RemoveAccountModel>>>

    /**
     * Also rooted at the host. This is a plain GET with no parameters, returned as a Single,
     * whereas getLogoffDetail returns a Call.
     */
    @GET("/user/logoff")
    fun logoff(): io.reactivex.Single<NetResult<RemoveAccountDetailModel>>

    /**
     * 修改用户名     */
    @FormUrlEncoded
    @POST("User/modifyNickname")
    fun modifyNickname(@Field("username") username: String?): Call<NetResult<String>>

    /**
     * 修改性别     */
    @FormUrlEncoded
    @POST("User/modifySex")
    fun modifySex(@Field("sex") sex: String?): Call<NetResult<String>>

    /**修改签名*/
    @FormUrlEncoded
    @POST("User/modifySignature")
    fun modifySignature(@Field("signature") signature: String?): Call<NetResult<String>>

    /**修改区域*/
    @FormUrlEncoded
    @POST("User/modifyArea")
    fun modifyArea(@Field("area") area: String?): Call<NetResult<String>>

    /**
     * const values are inlined where they are used, so changing one requires rebuilding the
     * callers. The set runs from 1 to 5 and then 7, with no 6.
     */
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_7 = 7
    }

}
