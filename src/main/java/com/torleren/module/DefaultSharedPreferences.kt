/*
 * Typed properties backed by the app's default SharedPreferences. The live danmaku flag defaults
 * to true. The video resolution is stored under "video_resolution_2" as the enum constant's name.
 */
package com.torleren.module

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.util.sp.BaseSharedPreferences
import com.torleren.util.sp.DefaultSpDelegate
import com.torleren.util.sp.NullableBoolPref

/**
 * 主要用于默认的存储
 */
@Keep
class DefaultSharedPreferences(context: Context) :
    BaseSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context)) {
    /**
     * 直播全局弹幕显示.
     * 这是个全局配置.
     */
    var livingDanmakuVisible: Boolean by NullableBoolPref("livingDanmakuVisible", true)

    class VideoResolutionPreference :
        DefaultSpDelegate<VideoResolutionDefine>("video_resolution_2", VideoResolutionDefine.RECOMMEND) {

        // A missing key falls back to RECOMMEND. So does a stored string that matches no constant,
        // because valueOf throws and the exception is caught. Renaming a constant therefore
        // silently resets users to the default.
        override fun readStoredValue(sp: SharedPreferences, key: String): VideoResolutionDefine {
            val string = sp.getString(key, null) ?: return defaultValue
            return try {
                VideoResolutionDefine.valueOf(string)
            } catch (e: Exception) {
                defaultValue
            }
        }

        override fun writeNonNullValue(
            editor: SharedPreferences.Editor,
            key: String,
            value: VideoResolutionDefine
        ) {
            editor.putString(key, value.name)
        }
    }

    var videoResolutionDefine by VideoResolutionPreference()
}
