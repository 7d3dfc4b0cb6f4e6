/*
 * Holds a parcelable streamer record whose integer flags hot, new and live stand for booleans,
 * with 1 meaning true; the is-getters read them and setLiving writes live.
 */
package com.torleren.bean.user

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 主播数据模型
 */
@Parcelize
data class Talker(
    override var id: Int = 0,
    var vid: Int = 0,
    val hot: Int = 0,
    val new: Int = 0,
    val play_counter: String? = null,
    val name: String? = null,
    val info: String? = null,
    val weibo: String? = null,
    val icon: String? = null,
    val cover: String? = null,
    val brief: String? = null,
    var live: Int = 0,
    val duration: Int = 0,
    val unavailableMsg: String? = null
) : Parcelable, IdGetter {
    /**
     * Any value other than 1, such as 0 or 2, reads as false.
     */
    val isHot: Boolean
        get() = hot == 1

    val isLiving: Boolean
        get() = live == 1

    val isNew: Boolean
        get() = new == 1

    /**
     * Stores 1 for true and 0 for false, so isLiving reads back the same value.
     */
    fun setLiving(live: Boolean) {
        this.live = if (live) 1 else 0
    }
}
