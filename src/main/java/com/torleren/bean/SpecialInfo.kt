/*
 * Parcelable record carrying an id from IdGetter, text fields and an optional video list.
 */
package com.torleren.bean

import android.os.Parcelable
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor's properties.
 */
@Parcelize
data class SpecialInfo(override var id: Int = 0, var title: String? = null, var cover: String? = null
                       , var summary: String? = null
                       , var counter: String? = null
                       , var video: List<VideoDetailInfo>? = null) : Parcelable, IdGetter
