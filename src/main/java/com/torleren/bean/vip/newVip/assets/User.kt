/*
 * Value holder for a user record whose end time is text while its start time is an Int.
 */
package com.torleren.bean.vip.newVip.assets

data class User(val etime: String = "",
                val from_mid: Int = 0,
                val mid: Int = 0,
                val name: String = "",
                val num: Int = 0,
                val stime: Int = 0,
                val type: Int = 0,
                val title: String = "") {
    /**
     * True when etime is empty; the null check never applies because etime is non-null.
     */
    val isETimeHide: Boolean
        get() = etime.isNullOrEmpty()
}
