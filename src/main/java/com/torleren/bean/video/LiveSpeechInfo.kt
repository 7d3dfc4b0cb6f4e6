/*
 * Parcelable data holder for one live speech, passed between Android components through the
 * parcelize plugin. Every property is mutable and has a default of zero or null, so an instance
 * can be built with no arguments and filled field by field. It nests lists of TikTokVideoInfo and
 * LiveSpeechTalker and turns two integer flags into Boolean getters.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.torleren.bean.IdGetter
import com.torleren.bean.user.LiveSpeechTalker
import kotlinx.parcelize.Parcelize

/**
 * 演讲信息
 */
@Parcelize
data class LiveSpeechInfo(override var id: Int = 0,
                          var cover: String? = null,
                          var title: String? = null,
                          var summary: String? = null,
                          var times: String? = null,
                          var begin_date: String? = null,
                          /**主讲者*/
                          var talkerNum: Int = 0,
                          /**视频数*/
                          var videoNum: Int = 0,
                          var num: String? = null,
                          var start_time: String? = null,
                          var action: String? = null,
                          var j_num: Int = 0,
                          var video_j: List<TikTokVideoInfo>? = null,
                          var talkers: List<LiveSpeechTalker>? = null,
                          var enrollment: String? = null,
                          var is_scene: Int = 0,
                          var only_sale: Int = 0) : IdGetter, Parcelable {
    /**
     * True only when only_sale is exactly 1; 0, 2 or any other value reads as false.
     */
    val isOnlySale: Boolean get() = only_sale == 1
    /**
     * Same rule as isOnlySale: only is_scene == 1 counts as a scene speech.
     */
    val isScene: Boolean get() = is_scene == 1
}
