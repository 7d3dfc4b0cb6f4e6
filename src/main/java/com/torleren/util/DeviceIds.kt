package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device's id that the API receives as its ad id.
 */
object DeviceIds {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAdId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
