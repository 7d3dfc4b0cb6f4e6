/*
 * Describes one ad creative: asset and size, landing page, optional deeplink, HTML snippet and app
 * texts, plus tracker URL arrays for impressions, clicks and deeplinks.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, letting instances travel in an Intent or
 * Bundle.
 */
@Parcelize
data class AdBaiduAdm(
    /** 素材地址 */
    val asseturl: String = "",
    /** 图像宽度 */
    val w: Int? = 0,
    /** 图像高度 */
    val h: Int? = 0,
    /** 曝光监测地址 */
    val imptrackers: Array<String>? = null,
    /** 落地页地址 */
    val landingpage: String = "",
    /** deeplink地址 */
    val deeplink: String? = null,
    /** deeplink监测地址 */
    val deeplinktrackers: Array<String>? = null,
    /** 点击监测地址 */
    val clicktrackers: Array<String>? = null,
    /** 嵌入的代码 */
    val htmlsnippet: String? = null,
    /** 应用标题 */
    val title: String? = null,
    /** 应用描述 */
    val desc: String? = null,
    /** 下载地址(可能为空) */
    val downloadtrackers: String? = null,
) : Parcelable
