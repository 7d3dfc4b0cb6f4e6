/*
 * Contract for entries that expose four non-null display strings: title, time, tips, num.
 */
package com.torleren.bean

/**
 * 通用数据
 */
interface TicketInterface {
    val title:String
    val time: String
    val tips: String
    val num: String
}
