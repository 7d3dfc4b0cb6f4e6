package com.torleren.util.kotlin

import android.graphics.Color

/** The colour that this text names ("#RRGGBB", "#AARRGGBB" or a colour name), or null when it names none. */
fun String.parseColorOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}
