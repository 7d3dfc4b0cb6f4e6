/*
 * One Parcelable questionnaire question with a key name, optional choices and an input type taken
 * from the companion constants.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from the constructor properties.
 */
@Parcelize
data class Questionnaire(
    // 问题标题
    val problem: String?,
    // 问题类型
    val type: Int,
    // 键值名称
    val keys: String?,
    // 选项
    val option: Array<String>?
) : Parcelable {

    /**
     * Values for type that choose the kind of input.
     */
    companion object {
        // 文本输入
        const val TYPE_EDITOR = 1

        // 下拉列表
        const val TYPE_SPINNER = 2

        // 复选列表
        const val TYPE_CHECKED_BOXES = 3

        // 地址输入
        const val TYPE_ADDRESS = 4

        // 数字输入
        const val TYPE_EDITOR_NUMBER = 5
    }

}
