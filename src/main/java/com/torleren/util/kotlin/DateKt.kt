package com.torleren.util.kotlin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [timeMillis] written in the device's time zone with a [SimpleDateFormat] pattern.
 */
fun formatTimestamp(timeMillis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
