/*
 * A Parcelable bundle of a cover, a title and a nullable video list; @Parcelize generates its
 * Parcel code.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoParentLiveSpeechInfo(
    val a_cover: String? = null,
    val a_title: String? = null,
    var videos: List<SimpleVideoInfo>? = null
) : Parcelable
