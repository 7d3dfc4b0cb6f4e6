/*
 * Immutable Parcelable record of one speech video, identified through IdGetter, in which url is
 * the only nullable field.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcel code covers every constructor property, so each must be a type the plugin
 * can parcel.
 */
@Parcelize
data class LiveSpeechVideoInfo(override val id: Int,
                               val cover: String,
                               val duration: String,
                               val len_type: Int,
                               val title: String,
                               /**
                                *   type==1   视频链接
                                *   type==2   视频文件id
                                */
                               val url: String?
) : Parcelable, IdGetter {
    /**
     * TYPE_VIDEO and TYPE_TIKTOK hold the values 1 and 2 that the url comment uses to tell a link
     * from a file id.
     */
    companion object {
        /**视频*/
        const val TYPE_VIDEO = 1

        /**tiktok*/
        const val TYPE_TIKTOK = 2
    }
}
