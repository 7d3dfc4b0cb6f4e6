package com.torleren.lib_ad36kr.internal

import okhttp3.Interceptor
import okhttp3.Response

class VersionHeaderInterceptor : Interceptor {

    /**
     * header() replaces any existing IN-SSP-VER value instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder()
            .header("IN-SSP-VER", "1.0")
            .build()
            .run(chain::proceed)
    }

}
