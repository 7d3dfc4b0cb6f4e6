/*
 * Parcelable holder of an order string and an integer amount.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiPayInfo(
    val order: String? = null,
    /**
     * 金额
     */
    val amount: Int = 0
) : Parcelable
