package com.torleren.util

import com.torleren.bean.ticket.Coupon

/** Whether both are the same coupon (same id); false when either is null. */
fun Coupon?.isSame(other: Coupon?): Boolean = this != null && other != null && id == other.id
