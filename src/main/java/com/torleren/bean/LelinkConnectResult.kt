/*
 * Parcelable connection outcome whose errorMsg derives a message from the what code and, for
 * connection errors, the extra code.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 连接结果
 */
@Parcelize
data class LelinkConnectResult(
    /**
     * 是否连接成功
     */
    val successful: Boolean,
    /**
     * 主健类型: 212000 连接断开, 212010 连接异常
     */
    val what: Int,
    /**
     * 连接异常时的错误码
     */
    val extra: Int
) : Parcelable {
    /**
     * 获取错误数据
     */
    val errorMsg: String
        get() = when (what) {
            212000 -> "连接断开"
            // Only under this what value is extra consulted; any unlisted extra, or unlisted what,
            // yields an empty string.
            212010 -> when (extra) {
                212011 -> "连接失败"
                212012 -> "等待确认"
                212013 -> "连接拒绝"
                212014 -> "连接超时"
                212015 -> "连接黑名单"
                else -> ""
            }
            else -> ""
        }
}
