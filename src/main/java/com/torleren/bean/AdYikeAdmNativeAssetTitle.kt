package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * native内素材的title集合
 *  */
@Parcelize
data class AdYikeAdmNativeAssetTitle(
    val text: String = "",

    ) : Parcelable
