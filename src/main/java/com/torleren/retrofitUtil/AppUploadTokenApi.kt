/*
 * Declares one Retrofit GET endpoint on the ServerInfo-selected server, returning an
 * AppUploadToken inside Rx2NetResultCall.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.AppUploadToken
import retrofit2.http.GET

@ServerInfo(serverInfo = ApiServer.OLD_API_URL)
interface AppUploadTokenApi {
    //获取App上传日志的Token
    @GET("V2/Command/getAppDebugLogUploadToken")
    fun getAppDebugLogUploadToken(): Rx2NetResultCall<AppUploadToken>
}
