/*
 * One native ad asset: an id, a required flag and nullable title, image, data and link parts, with
 * the id deciding which part must be present.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so each nested part type
 * must be Parcelable too.
 */
@Parcelize
data class AdYikeAdmNativeAsset(
    /**
     * 唯一编码，应满足：大于等于1, 小于等于1000
     */
    val id: Int,

    /**
     * 是否为必须
     * 0表示否，1表示是
     */
    val required: Int,

    /**
     * 标题。id=TITLE(1)时该字段必须。
     */
    val title: AdYikeAdmNativeAssetTitle? = null,

    /**
     * 图片。id为IMAGEUP(3)/IMAGEDOWN(4)/IMAGERIGHT(5)/IMAGELEFT(6)/ICON(7)/BGIMG(8)时为必须。
     */
    val img: AdYikeAdmNativeAssetImage? = null,

    /**
     * 描述。id为DESC(2)/RATING(9)/SALEPRICE(10)/ORIPRICE(11)/PHONE(12)/WXCODE(13)时为必须。
     */
    val data: AdYikeAdmNativeAssetData? = null,

    /**
     * 点击信息（为了支持动态模板，一个点击区域对应多个素材，如左侧有图片和标题，
     * 点击图片和点击标题都应该触发点击，可以使用点击信息Link来承载点击信息，
     * 此时几个素材对应的Link字段的内容是相同的，当某个点击区域被用户点击时，可以通过点击信息获取相应的点击上报和目标链接）。
     */
    val link: AdYikeAdmNativeAssetLink? = null
) : Parcelable
