/*
 * A Retrofit service for chat room comments, bound through ServerInfo to the API_URL host. Passing
 * null as offset leaves that query parameter out of the request.
 */
package com.torleren.retrofitUtil;

import com.torleren.bean.live.LiveComment;
import com.torleren.bean.result.NetResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@ServerInfo(serverInfo = ApiServer.API_URL)
public interface LiveCommentApi {

    /**
     * 获取聊天室评论
     * @param chatRoomId 聊天室id
     * @param offset 偏移值
     */
    @GET("/chat/room")
    Call<NetResult<List<LiveComment>>> getChatRoomComments(@Query("id") int chatRoomId, @Query("offset") Integer offset);

}
