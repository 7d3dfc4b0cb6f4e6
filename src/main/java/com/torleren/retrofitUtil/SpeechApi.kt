/*
 * Declares two GET endpoints on the ApiServer.API_URL server, one for the newest speech list and
 * one for the speech banner. Their leading slashes resolve from the host root.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.http.GET

@ServerInfo(serverInfo = ApiServer.API_URL)
interface SpeechApi {
    @GET("/activity/newSpeechList")
    fun getNewSpeechList(): Call<NetResult<List<MainSectionBean>>>

    @GET("/activity/speechBanner")
    fun getSpeechBanner(): Call<NetResult<LiveSpeechHeader>>
}
