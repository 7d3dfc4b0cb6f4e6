/*
 * Holds an asset's basic text description, empty by default.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdBaiduAdmNativeAssetData(val value:String="")://基础文字描述内容
    Parcelable
