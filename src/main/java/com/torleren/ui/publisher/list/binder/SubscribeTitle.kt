/*
 * Holds the data for a title row: its text and a color int, which is white unless one is passed.
 */
package com.torleren.ui.publisher.list.binder

import android.graphics.Color
import androidx.annotation.ColorInt

data class SubscribeTitle(
        val title: String,
        @ColorInt val color: Int = Color.WHITE
)
