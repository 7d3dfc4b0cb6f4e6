/*
 * Holds a LiveCommentApi that is created on first use from the CommonNetApiProvider found through
 * SdkInitializer.router, and can route player render logs into exception statistics.
 */
package com.torleren.component_live

import app.analytics.StatisticsHelper
import com.torleren.base.app.SdkInitializer
import com.torleren.lib_polyvplayer.util.PolyvPlayerHelper
import com.torleren.retrofitUtil.CommonNetApiProvider
import com.torleren.retrofitUtil.LiveCommentApi
import kotlin.jvm.JvmStatic

object LiveNetComponent {

    @JvmStatic
    fun warmUp() {
    }

    /**
     * This is built only on the first getApi call, and every later call returns the same instance.
     */
    private val apiLazy by lazy {
        SdkInitializer.router.navigation(CommonNetApiProvider::class.java).create(LiveCommentApi::class.java)
    }

    /**
     * 获取API
     */
    @JvmStatic
    fun getApi(): LiveCommentApi {
        return apiLazy
    }

    fun initRenderLogger() {
        PolyvPlayerHelper.setRenderLogListener {
            StatisticsHelper.recordException(Thread.currentThread(), "ijkRenderFragment", it, null)
        }
    }
}
