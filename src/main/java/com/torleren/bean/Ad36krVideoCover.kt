package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 视频封面
 * @property cover_width 封面宽度
 * @property cover_height 封面高度
 * @property cover_src 封面图片URL
 * @property cover_type 封面样式
 * @property cover_occasion 封面场合
 */
@Parcelize
data class Ad36krVideoCover(
    val cover_width: Int?,
    val cover_height: Int?,
    val cover_src: String?,
    val cover_type: Int?,
    val cover_occasion: String?,
) : Parcelable
