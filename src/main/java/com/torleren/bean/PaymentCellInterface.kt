/*
 * Payment item contract with two integer flags and nullable price and total strings.
 */
package com.torleren.bean

interface PaymentCellInterface {
    val limit_free:Int //是否免费
    val price: String?
    val total_amount:String?
    val mfree:Int
}
