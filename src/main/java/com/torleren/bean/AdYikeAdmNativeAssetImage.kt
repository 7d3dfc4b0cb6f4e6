/*
 * Image part of a native asset, holding its address and pixel size, and parcelable for passing
 * between Android components.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdYikeAdmNativeAssetImage(
    /**
     * 图片地址
     */
    val url: String = "",

    /**
     * 图片宽度。如果url对应的图片不是预期的宽度，DSP需要返回请求的原始宽度（注意，是请求中的w）
     */
    val w: Int? = 0,

    /**
     * 图片高度。如果url对应的图片不是预期的高度，DSP需要返回请求的原始高度（注意，是请求中的h）
     */
    val h: Int? = 0
) : Parcelable
