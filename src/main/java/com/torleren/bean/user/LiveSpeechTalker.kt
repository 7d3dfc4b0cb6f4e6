package com.torleren.bean.user

import android.os.Parcelable
import com.torleren.bean.IdGetter
import com.torleren.bean.video.LiveSpeechVideoInfo
import kotlinx.parcelize.Parcelize

/**
 * 演讲者，讲座下的
 */
@Parcelize
data class LiveSpeechTalker(
    override var id: Int = 0,

    var name: String? = null,

    var title: String? = null,

    var icon: String? = null,

    var talker_video: List<LiveSpeechVideoInfo>?,

    ) : Parcelable, IdGetter
