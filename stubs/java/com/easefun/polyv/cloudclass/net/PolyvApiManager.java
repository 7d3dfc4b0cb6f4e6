// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.net.PolyvApiManager (the SDK
// is a vendor AAR that no registry serves): its chat API, served by the stand-in server (see
// PolyvRetrofitHelper): GET <server>api/front/history?roomId&start&end&fullMessage answers the room's
// past messages as a JSON array, newest first.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class PolyvApiManager {
    public interface PolyvApichatApi {
        @GET("front/history")
        Observable<ResponseBody> getChatHistory(@Query("roomId") String roomId, @Query("start") int start,
                                                @Query("end") int end, @Query("fullMessage") int fullMessage);
    }

    private static PolyvApichatApi apichatApi;

    private PolyvApiManager() {
    }

    public static synchronized PolyvApichatApi getPolyvApichatApi() {
        if (apichatApi == null) {
            apichatApi = PolyvRetrofitHelper.createApi(PolyvApichatApi.class, "https://apichat.polyv.net/");
        }
        return apichatApi;
    }
}
