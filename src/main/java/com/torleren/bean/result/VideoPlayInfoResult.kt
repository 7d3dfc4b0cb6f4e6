package com.torleren.bean.result

import com.google.gson.annotations.SerializedName

/**
 * @param defaultResult 默认播放地址
 */
class VideoPlayInfoResult(
        var original: String? = null,
        var ultra: String? = null,
        var high: String? = null,
        var medium: String? = null,
        @SerializedName("default") var defaultResult: String? = null
)
