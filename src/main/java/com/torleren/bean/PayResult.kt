/*
 * Holds one payment outcome; being sealed, only subclasses in this package and module can extend
 * it.
 */
package com.torleren.bean

import com.torleren.bean.result.NetResult

sealed class PayResult(
    val successful: Boolean,
    val orderId: Int,
    val netResultOnApiFail: NetResult<*>?,
    val payMethod: String,
    val payResultCode: Int?,
    val payResult: Any?,
    val reason: String?
)
