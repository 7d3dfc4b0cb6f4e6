package com.torleren.bean.main

import com.google.gson.annotations.SerializedName
import com.torleren.bean.AdIdAble
import com.torleren.bean.IdGetter

/**
 * 闪图数据
 */
data class Flash(
    override var id: Int = 0,
    override val ad_id: String? = null,
    var title: String? = null,
    @SerializedName(value = "imge_url", alternate = ["cover"])
    var imge_url: String? = null,
    var page: String? = null,
    var video_cover: String? = null
) : IdGetter, AdIdAble
