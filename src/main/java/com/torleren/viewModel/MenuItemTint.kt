/*
 * Tints menu item icons on every API level. From API 26 the item's own tint properties are set.
 * Below that, the icon is mutated, wrapped with DrawableCompat and reassigned with the tint
 * applied.
 */
package com.torleren.viewModel

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun MenuItem.setIconTintColor(@ColorInt color: Int) {
    setIconTintListCompat(ColorStateList.valueOf(color))
}

fun MenuItem.setIconTintListCompat(list: ColorStateList) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        iconTintList = list
    } else {
        // mutate() keeps the tint from reaching other users of the same drawable. The item's icon
        // must be non-null here.
        icon = DrawableCompat.wrap(icon.mutate()).also { d ->
            DrawableCompat.setTintList(d, list)
        }
    }
}

fun MenuItem.setIconTintModeCompat(mode: PorterDuff.Mode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        iconTintMode = mode
    } else {
        icon = DrawableCompat.wrap(icon.mutate()).also { d ->
            DrawableCompat.setTintMode(d, mode)
        }
    }
}
