/*
 * Holds a compact video record that Gson fills from JSON, mapping pay_type to payType, and that
 * can be passed between Android components as a Parcelable. Every property has a default, so an
 * instance can be built with no arguments. toVideoDetailInfo turns this record into a
 * VideoDetailInfo.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.user.Talker
import kotlinx.parcelize.Parcelize

/**
 * 精简视频信息
 */
@Parcelize
data class SimpleVideoInfo(
    val category: List<MainRecommendDomain> = emptyList(),
    val cover: String = "",
    val duration: String = "",
    val id: Int = 0,
    @SerializedName(value = "pay_type")
    override val payType: Int = 0,
    val talker: Talker? = null,
    val page: String = "",
    val play_num: String = "",
    val source_name: String = "",
    val summary: String = "",
    val title: String = ""
) : PayTypeInterface, Parcelable {

    /**
     * Copies id, cover, duration, summary, title and talker across, and puts play_num into
     * viewCounter; category, page, source_name and payType are not passed, so the result takes
     * VideoDetailInfo's own values for them.
     */
    fun toVideoDetailInfo(): VideoDetailInfo {

        val coverUrl = cover
        val videoDuration = duration
        val videoId = id
        val videoTalker = talker
        val playNum = play_num
        val videoSummary = summary
        val videoTitle = title

        return VideoDetailInfo(
            id = videoId,
            cover = coverUrl,
            duration = videoDuration,
            viewCounter = playNum,
            summary = videoSummary,
            title = videoTitle,
            talker = videoTalker,
        )
    }
}
