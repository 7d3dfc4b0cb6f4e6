/*
 * Builds a media intent and stops media services chosen by a bit mask of player types; the default
 * mask is TYPE_ALL.
 */
package com.torleren.base.app

import android.content.Context
import android.content.Intent

interface MediaProvider {

    fun buildIntent(): Intent

    fun stopMediaService(context: Context, @MediaPlayerType flags: Int = TYPE_ALL)

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.LOCAL_VARIABLE
    )
    @Retention(AnnotationRetention.BINARY)
    annotation class MediaPlayerType

    companion object {
        const val TYPE_AUDIO = 0x1
        const val TYPE_VIDEO = 0x2
        const val TYPE_LIVE = 0x4
        const val TYPE_DASH = 0x100
        const val TYPE_HLS = 0x200
        const val TYPE_MP4 = 0x400
        /**
         * Equals AUDIO | VIDEO | DASH | HLS | MP4 (0x1+0x2+0x100+0x200+0x400); TYPE_LIVE (0x4) is
         * not included.
         */
        const val TYPE_ALL = 0x703
    }
}
