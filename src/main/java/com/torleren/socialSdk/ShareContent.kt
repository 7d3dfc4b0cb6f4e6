/*
 * Holds the title, description, preview, link and optional mini-program data of one share as a
 * Parcelable value, so it can be passed in Intents or Bundles. create lets Java callers pass
 * nulls.
 */
package com.torleren.socialSdk

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareContent(
    val title: String,
    val description: String,
    val preview: String,
    val targetUrl: String,
    val miniAppPath: WechatMiniAppInfo? = null
) : Parcelable {

    companion object {
        /**
         * @param miniAppPath 小程序地址
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            title: String?,
            description: String?,
            preview: String?,
            targetUrl: String?,
            miniAppPath: WechatMiniAppInfo? = null
        ): ShareContent {
            // Null strings become empty ones.
            return ShareContent(title ?: "", description ?: "", preview ?: "", targetUrl ?: "", miniAppPath)
        }
    }

}
