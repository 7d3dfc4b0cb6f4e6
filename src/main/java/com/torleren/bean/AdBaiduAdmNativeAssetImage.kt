/*
 * Holds an image address and size; w and h are nullable, defaulting to zero.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdBaiduAdmNativeAssetImage(val url:String="",//图片地址
                                      val w:Int?=0,
                                      val h:Int?=0):Parcelable
