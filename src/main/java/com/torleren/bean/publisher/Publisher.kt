/*
 * Describes a content publisher that Gson can deserialize and that can be passed between Android
 * components as a Parcelable. The integer flags is_new and is_follow are read and written as
 * booleans through paired accessors. The title also maps from "source_name", and the slogan also
 * maps from "slogen". Subscription checks treat id 3 as subscribed whatever is_follow holds.
 */
package com.torleren.bean.publisher

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.IdAble
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.parcelize.Parcelize

/**
 * 内容发布者。
 */
@Parcelize
data class Publisher(
        override var id: Int = 0,
        @SerializedName(value = "title", alternate = ["source_name"]) val source_name: String? = null,
        val summary: String? = null,
        val icon: String? = null,
        val is_show: Int = 0,
        var is_follow: Int = 0,
        @SerializedName(value = "slogan", alternate = ["slogen"]) val slogan: String? = null,
        var is_new: Int = 0,
        var follow: String? = null,
        val contentCount: String? = null,
        /**
         * 发布者页相关视频信息。
         */
        val videos: List<VideoDetailInfo>? = null,
) : Parcelable, IdAble {

    /**
     * id 为 3 的发布者固定为订阅，不可取消订阅。
     */
    fun isDisableUnsubscribe(): Boolean = this.id == 3

    /**
     * 是否有最新。
     */
    fun isNew(): Boolean = is_new == 1

    /**
     * Stores 1 for true and 0 for false, and isNew reports true only for 1.
     */
    fun setIsNew(isNew: Boolean) {
        is_new = if (isNew) 1 else 0
    }

    /**
     * 是否已经订阅，注意：id 为 3 的发布者始终视为已订阅。
     */
    fun isSubscribed(): Boolean = is_follow == 1 || isDisableUnsubscribe()

    /**
     * Clearing this on id 3 still leaves isSubscribed true, because isDisableUnsubscribe takes
     * precedence over is_follow.
     */
    fun setSubscribed(isSubscribed: Boolean) {
        is_follow = if (isSubscribed) 1 else 0
    }
}
