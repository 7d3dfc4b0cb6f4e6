/*
 * Adds the same headers to every outgoing OkHttp request. The User-Agent string and the common
 * header map are built once, in the constructor, from the Context, Build fields, version name and
 * channel, so later changes to these are not picked up. intercept copies the request, sets
 * User-Agent, appends each common header and passes the request down the chain.
 */
package com.torleren.retrofitUtil

import android.content.Context
import android.os.Build
import com.torleren.base.app.AppConstants
import com.torleren.util.DeviceIds
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.ArrayMapFactory
import com.torleren.util.kotlin.getVersionName
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求header统一添加拦截器
 * User-Agent与其他字段区别，需要特殊设置
 */
class HeaderInterceptor(context: Context) : Interceptor {

    private val userAgent =
        "okhttp/4.9.1" + "(Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})" + getUserAgentSuffix(context)

    private val extraHeaders = ArrayMapFactory.toSimpleArrayMap(getCommonParams(context))

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent the request already has, but addHeader below appends,
        // so a request that already has one of the common names ends up with two values.
        val builder = chain.request().newBuilder().header(KW_USER_AGENT_KEY, userAgent)
        for (headIndex in 0 until extraHeaders.size()) {
            builder.addHeader(extraHeaders.keyAt(headIndex), extraHeaders.valueAt(headIndex))
        }
        return chain.proceed(builder.build())
    }

    companion object {

        /**
         * app 标示名称
         */
        fun getUserAgentSuffix(context: Context): String = " [SampleApp/${getVersionName(context)}]" +
            "[manufacturer/${Build.MANUFACTURER}][channel/${ProductFlavorsProxy.channelName}]"

        /** 不能为非"User-Agent"，可以理解为特殊处理。*/
        private const val KW_USER_AGENT_KEY = "User-Agent"

        /**
         * 公共参数
         */
        fun getCommonParams(context: Context): Map<String, String> {
            val packageName = context.packageName
            return mapOf(
                "apptype" to if (packageName in AppConstants.HOST_PACKAGES || packageName !in AppConstants.LITE_HOST_PACKAGES) "0" else "1",
                "adid" to DeviceIds.getAdId(context),
                "device" to Build.BRAND,
                "channel" to ProductFlavorsProxy.channelName,
                "appversion" to getVersionName(context)
            )
        }
    }
}
