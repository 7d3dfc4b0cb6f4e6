/*
 * Declares one form-encoded POST that sends id, comment_id and content and returns an
 * Rx2NetResultCall.
 */
package com.torleren.retrofitUtil

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ServerInfo(serverInfo = ApiServer.API_URL)
interface LiveTopicApi {

    @FormUrlEncoded
    @POST("liveTopic/comment")
    fun postComment(
        @Field("id") id: Int,
        @Field("comment_id") commentId: Int,
        @Field("content") content: String
    ): Rx2NetResultCall<Any?>
}
