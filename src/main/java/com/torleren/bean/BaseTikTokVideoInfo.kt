/*
 * Defines the read-only fields of a vertical video detail; isLiked is true only when is_like
 * equals 1, and any other value counts as not liked.
 */
package com.torleren.bean

import android.os.Parcelable
import com.torleren.bean.user.Talker
import kotlinx.parcelize.Parcelize

/**
 * 竖屏视频详情接口
 */
interface BaseTikTokVideoInfo : IdGetter, Parcelable {
    val title: String?
    val url: String?
    val cover: String?
    val summary: String?
    val likeCount: String?
    val is_like: Int
    val talkerObj: Talker?
    val commentNum: String?
    val jumpEntry: List<JumpEntry>?

    /**
     * 点赞
     */
    val isLiked: Boolean
        get() = is_like == 1

    /**
     * Parcelize generates the parcel code so entries travel inside parcelled video info.
     */
    @Parcelize
    data class JumpEntry(val title: String?, val page: String?) : Parcelable
}
