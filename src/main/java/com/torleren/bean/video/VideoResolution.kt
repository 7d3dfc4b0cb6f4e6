/*
 * Parcelable holder for an optional string per resolution (original, 1080, 720, 480) and an
 * optional offline resolution choice.
 */
package com.torleren.bean.video

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoResolution(
    val original: String? = null,
    @SerializedName("1080")
    val v1080: String? = null,
    @SerializedName("720")
    val v720: String? = null,
    @SerializedName("480")
    val v480: String? = null,
    val localOfflineResolutionDefine: VideoResolutionDefine? = null
) : Parcelable
