/*
 * Pairs an integer id with a Long time; both can change and both default to zero.
 */
package com.torleren.bean.growth

data class TypeRecord(
    var id: Int = 0,
    var time: Long = 0
)
