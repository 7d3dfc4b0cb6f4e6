package com.torleren.bean.video

/**
 * 弹幕实体对象。
 * @param content 弹幕内容。
 * @param mid 为12~16。
 * @param time 弹幕出现时间。单位：毫秒。
 */
data class DanmakuInfo(
        val content: CharSequence = "",
        val mid: Int = 13,
        val time: Long = 0
) {

    /** 判断是否为实时弹幕。 */
    val isLive: Boolean get() = time == 0L

}
