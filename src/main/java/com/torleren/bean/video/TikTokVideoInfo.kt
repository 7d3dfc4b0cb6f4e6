package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import kotlinx.parcelize.Parcelize

/**
 * 抖音（tiktok）视频数据
 */
@Parcelize
data class TikTokVideoInfo(
    override var id: Int = 0,
    override val url: String? = null,
    override val summary: String? = null,
    override val cover: String? = null,
    override val title: String? = null,
    @SerializedName("talker") override var talkerObj: Talker? = null,
    var publisher: Publisher? = null,
    @SerializedName("jump_entry") override val jumpEntry: List<BaseTikTokVideoInfo.JumpEntry>? = null,
    @SerializedName("comment_num") override val commentNum: String?,
    @SerializedName("like_count", alternate = ["like_num"]) override var likeCount: String? = null,
    override var is_like: Int = 0
) : BaseVideoDetailInfo, BaseTikTokVideoInfo, Parcelable {
    /**
     * The flag is a private constructor property, so reads go through this override; it still
     * counts in equals, hashCode and parcelling.
     */
    fun is_like(): Int {
        return is_like
    }

    /**
     * Any Int is stored unchecked, and the instance is mutated in place.
     */
    fun set_like(value: Int) {
        is_like = value
    }
}
