/*
 * Describes one native ad asset by its numeric id, with an optional title, image, data and link,
 * each defaulting to null.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdBaiduAdmNativeAsset(val id:Int,//资源 id 编号
                                 val required:Boolean=false,//是否必须
                                 val title:AdBaiduAdmNativeAssetTitle?=null,
                                 val img:AdBaiduAdmNativeAssetImage?=null,
                                 val data:AdBaiduAdmNativeAssetData?=null,
                                 val link:AdBaiduAdmNativeAssetLink?=null):Parcelable
