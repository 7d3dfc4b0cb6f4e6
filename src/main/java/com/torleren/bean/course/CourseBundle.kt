/*
 * Holds a parcelable course bundle with display text, pricing and a detail array of Course items.
 * Its purchase checks derive from each item's isBought flag, and the red-envelope check reads
 * red_envelope_flag.
 */
package com.torleren.bean.course

import android.os.Parcelable
import com.torleren.bean.IdAble
import kotlinx.parcelize.Parcelize

/**
 * 结算分包后课程bean
 */
@Parcelize
data class CourseBundle(
        override var id: Int = 0,
        val title: String? = null,
        val mono: String? = null,
        /**
         * 垫图
         */
        val img: String? = null,
        /**
         * 补丁，一般是上限的一条
         */
        val short_title: String? = null,

        /**
         * 课程详情中的导语
         */
        val introduction: String? = null,

        /**
         * 补丁，一般是下限的一条，结语部分
         */
        val epilog: String? = null,
        val cover: String? = null,
        val num: Int = 0,
        val class_price: String? = null,
        val class_total_amount: Float = 0F,
        val discount :String? = null,
        val detail: Array<Course>? = null,
        /**
         * 是否开启该课程拆红包活动 1:开启 其他:未开启
         */
        val red_envelope_flag: Int = 0
) : Parcelable, IdAble {

    /**
     * True when at least one detail entry is unbought; a null or empty detail gives false.
     */
    fun canBuy() = detail?.any { !it.isBought } ?: false

    /**
     * Counts unbought entries, so three courses with one bought give 2; a null detail gives 0.
     */
    fun getCanBuyCount() = detail?.count { !it.isBought } ?: 0

    /**
     * 是否拆红包活动开启
     */
    fun isRedEnvelopeByShow(): Boolean = red_envelope_flag == 1

}
