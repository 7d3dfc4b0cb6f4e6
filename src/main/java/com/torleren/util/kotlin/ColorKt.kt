package com.torleren.util.kotlin

import android.graphics.Color

/** The colour that this text names ("#RRGGBB", "#AARRGGBB" or a colour name), or null when it names none. */
fun String.parseColorOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}

/** The colour [ratio] of the way from [from] to [to] (0: [from], 1: [to]), each channel blended alone. */
fun blendColors(from: Int, to: Int, ratio: Float): Int = androidx.core.graphics.ColorUtils.blendARGB(from, to, ratio)
