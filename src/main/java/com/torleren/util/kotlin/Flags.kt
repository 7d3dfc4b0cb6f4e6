package com.torleren.util.kotlin

/** Whether every bit of [flags] is set in this value. */
infix fun Int.hasAllFlags(flags: Int): Boolean = this and flags == flags
