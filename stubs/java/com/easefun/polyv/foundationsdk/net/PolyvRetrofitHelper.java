// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper
// (the SDK is a vendor AAR that no registry serves; its servers can't be had). It builds Retrofit APIs
// with RxJava 2 calls. It also holds the settings of the Polyv stand-in, system properties that point at
// the stand-in server (stubs/server): "polyv.server", its base URL (default http://127.0.0.1:18080/),
// and "polyv.chat", its live-chat WebSocket (default ws://127.0.0.1:18081/chat). API calls go to
// <server>polyv/api/<path of the given base URL>; a channel's live stream is the server's media
// <server>media/live-<channelId>.mp4 and a recording <server>media/video-<videoId>.mp4.
package com.easefun.polyv.foundationsdk.net;

import java.net.URI;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class PolyvRetrofitHelper {
    private PolyvRetrofitHelper() {
    }

    /** The stand-in server's base URL, ending in '/'. */
    public static String server() {
        String server = System.getProperty("polyv.server", "http://127.0.0.1:18080/");
        return server.endsWith("/") ? server : server + "/";
    }

    /** The stand-in chat's WebSocket URL. */
    public static String chatUrl() {
        return System.getProperty("polyv.chat", "ws://127.0.0.1:18081/chat");
    }

    public static <T> T createApi(Class<T> api, String baseUrl) {
        String path = URI.create(baseUrl).getPath();
        String base = server() + "polyv/api" + (path == null || path.isEmpty() ? "/" : path);
        return new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
