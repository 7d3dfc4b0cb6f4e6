/*
 * Contract exposing a nullable price and total amount, both kept as strings.
 */
package com.torleren.bean

interface PriceInterface {
    val price: String?
    val total_amount: String?
}
