package com.torleren.socialSdk

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *分享到小程序，可设置：
 *miniAppId：小程序id
 *path：小程序页面路径
 *thumb：缩略图
 */
@Parcelize
data class WechatMiniAppInfo(
    val miniAppId: String,
    val path: String,
    val thumb: String,
) : Parcelable
