/*
 * Contract for anything that reports its payment type as an integer code.
 */
package com.torleren.bean

/**
 * 支付方式
 */
interface PayTypeInterface {
    val payType: Int
}
