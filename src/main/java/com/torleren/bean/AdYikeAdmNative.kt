package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//逸刻开屏广告展示格式结构
@Parcelize
data class AdYikeAdmNative(
    val assets: Array<AdYikeAdmNativeAsset>? = null,
    val link: AdYikeAdmNativeAssetLink? = null,
    val imptrackers: Array<String>? = null,//展示上报url列表
) : Parcelable
