/*
 * Declares the call that fetches a channel's question records as a raw response body, so the
 * caller parses it. The appId, timestamp, sign, begin and end query values must match those used
 * to compute sign.
 */
package com.torleren.lib_polyvplayer;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatQuestionApi {

    // 拉取频道的问题列表
    @GET("{channelId}/getQuestion")
    Observable<ResponseBody> getQuestions(@Path("channelId") String channelId,
                                              @Query("appId") String appId,
                                              @Query("timestamp") String timestamp,
                                              @Query("sign") String sign,
                                              @Query("begin") int begin,
                                              @Query("end") int end);

}
