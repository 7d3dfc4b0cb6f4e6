/*
 * Ticket value holder; unlike SendTicket, its num is a String.
 */
package com.torleren.bean.vip.newVip.assets

data class Ticket(val id: Int = 0, val name: String = "", val num: String = "")
