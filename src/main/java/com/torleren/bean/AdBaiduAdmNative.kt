/*
 * Holds a native ad's optional asset list, landing-page link and exposure-tracking strings, all
 * nullable and Parcelable.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdBaiduAdmNative(val assets:Array<AdBaiduAdmNativeAsset>?=null,//广告素材列表
                            val link:AdBaiduAdmNativeAssetLink?=null,//着陆页链接地址
                            val imptrackers: Array<String>?=null//曝光监测
):Parcelable
