package com.torleren.socialSdk

import android.content.Context
import com.torleren.util.AppSdkKeySet

/**
 * 三方 SDK 工厂
 */
object SdkFactory {

    private lateinit var context: Context

    fun init(context: Context, keys: AppSdkKeySet) {
        this.context = context.applicationContext
    }

    fun createSdkConfig(): SdkConfig = UMengSdkConfig(context)

    fun createShareService(): ShareService = SystemShareService()
}
