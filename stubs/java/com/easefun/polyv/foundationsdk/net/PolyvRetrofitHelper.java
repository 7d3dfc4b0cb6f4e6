// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper
// (the SDK is a vendor AAR that no registry serves; its servers can't be had). It builds Retrofit APIs
// with RxJava 2 calls. It also holds the one setting of the Polyv stand-in: the system property
// "polyv.server", the base URL of the stand-in server's Polyv part (default http://127.0.0.1:8080/polyv/).
// API calls go to <server>api/<path of the given base URL>, live streams to <server>live/<channelId>,
// recordings to <server>vod/<videoId>, and the live chat to the WebSocket <server as ws>chat.
package com.easefun.polyv.foundationsdk.net;

import java.net.URI;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class PolyvRetrofitHelper {
    private PolyvRetrofitHelper() {
    }

    /** The stand-in server's base URL, ending in '/'. */
    public static String server() {
        String server = System.getProperty("polyv.server", "http://127.0.0.1:8080/polyv/");
        return server.endsWith("/") ? server : server + "/";
    }

    /** The stand-in chat's WebSocket URL. */
    public static String chatUrl() {
        return server().replaceFirst("^http", "ws") + "chat";
    }

    public static <T> T createApi(Class<T> api, String baseUrl) {
        String path = URI.create(baseUrl).getPath();
        String base = server() + "api" + (path == null || path.isEmpty() ? "/" : path);
        return new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
