/*
 * Parcelable live album that exposes its id through IdGetter and holds nullable texts plus a
 * nullable list of live details.
 */
package com.torleren.bean.liveTopic

import android.os.Parcelable
import com.torleren.bean.IdGetter
import com.torleren.bean.video.LiveDetailInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveAlbum (
    override var id: Int = 0,
    var title: String? = null,
    var summary: String? = null,
    var cover: String? = null,
    var counter: String? = null,
    var live: List<LiveDetailInfo>? = null
) : IdGetter, Parcelable {
    companion object {
        /**
         * Builds an album from only an id and a title, leaving every other field null.
         */
        fun create(id: Int, title: String): LiveAlbum {
            return LiveAlbum(id, title, null, null, null, null)
        }
    }
}
