/*
 * Builds the question-list API client, a Retrofit interface through the Polyv helper, rooted at
 * the live chat v2 endpoint.
 */
package com.torleren.lib_polyvplayer;

import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;

public class ChatApiFactory {

    public static ChatQuestionApi createApi() {
        return PolyvRetrofitHelper.createApi(ChatQuestionApi.class, "http://api.polyv.net/live/v2/chat/");
    }

}
