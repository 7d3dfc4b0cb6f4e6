/*
 * Holds one ad click's touch data, mostly as strings with endTime as a millisecond Long, and is
 * Parcelable through the Parcelize plugin. Every field is a mutable var, so an instance is
 * refreshed in place rather than replaced.
 */
package com.torleren.lib_ad.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 广告触摸数据
 *
 * 字段：
 * - viewHeight
 * - viewWidth
 * - startTime
 * - endTime
 * - downX
 * - downY
 * - upX
 * - upY
 * - downScrX
 * - downScrY
 * - upScrX
 * - upScrY
 */
@Parcelize
data class AdTouchInfo(

    /**
     * 控件高度
     */
    internal var viewHeight: String,

    /**
     * 控件宽度
     */
    internal var viewWidth: String,

    /**
     * 点击发生的时间
     */
    internal var startTime: String,

    /**
     * 点击发生的时间（手指抬起时，是一个时间戳，精确到ms）
     */
    internal var endTime: Long,

    /**
     * 按下时X坐标
     */
    internal var downX: String,

    /**
     * 按下时Y坐标
     */
    internal var downY: String,

    /**
     * 抬起时X坐标
     */
    internal var upX: String,

    /**
     * 抬起时Y坐标
     */
    internal var upY: String,

    /**
     * 以屏幕左上角为原点计算的点击坐标
     */
    internal var downScrX: String,
    internal var downScrY: String,
    internal var upScrX: String,
    internal var upScrY: String
): Parcelable {
    internal companion object {
        /**
         * EMPTY fills every string field with "-999", the same placeholder TouchTracker starts
         * with, and sets endTime to 0; TouchTracker takes a copy of it for its own touchInfo.
         */
        internal val EMPTY = AdTouchInfo(
            "-999", "-999", "-999", 0L,
            "-999", "-999",
            "-999", "-999",
            "-999", "-999",
            "-999", "-999"
        )
    }
}
