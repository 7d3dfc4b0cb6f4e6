package com.torleren.services

import android.app.Service
import android.content.Context
import android.content.Intent

/**
 * 服务启动工具.
 */
object ServiceUtil {

    /** Starts [serviceClass] in this app's process. */
    @JvmStatic
    fun start(context: Context, serviceClass: Class<out Service>) {
        context.startService(Intent(context, serviceClass))
    }
}
