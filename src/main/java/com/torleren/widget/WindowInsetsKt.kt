/*
 * Extension helpers that set a view's padding and, when asked, replace its top padding with the
 * system window's top inset, with the method chosen by API level.
 */
@file:JvmName("WindowInsetsKt")

package com.torleren.widget

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.torleren.view.WindowInsetsHelper

/**
 * 设置padding，并按需为状态栏区域填充顶部padding
 *
 * @param useTopInset 是否使用系统顶部安全距离
 */
@Suppress("DEPRECATION")
fun View.applyWindowInsets(rect: Rect, useTopInset: Boolean) {

    // From API 17, left and right are applied as start and end, so they swap in right-to-left
    // layouts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        setPaddingRelative(rect.left, rect.top, rect.right, rect.bottom)
    } else {
        setPadding(rect.left, rect.top, rect.right, rect.bottom)
    }
    // On API 23 and up, the top value from rect is then overwritten by the system top inset; below
    // that, useTopInset has no effect here.
    if (useTopInset && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        setPadding(
            paddingLeft,
            rootWindowInsets.systemWindowInsetTop,
            paddingRight,
            paddingBottom
        )
}

/**
 * 有刘海时按刘海安全距离设置顶部padding，否则按状态栏高度设置
 */
@Suppress("DEPRECATION")
@RequiresApi(28)
private fun View.applyCutoutTopPadding() {
    rootWindowInsets.displayCutout?.safeInsetTop
        .apply {
            // With no cutout, the system top inset is used. A cutout whose safe inset is 0 leaves
            // the padding unchanged. Any other value, for example 80, becomes the top padding.
            if (this == null) {
                setPadding(
                    paddingLeft,
                    rootWindowInsets.systemWindowInsetTop,
                    paddingRight,
                    paddingBottom
                )
            } else if (this != 0) {
                setPadding(
                    paddingLeft,
                    this,
                    paddingRight,
                    paddingBottom
                )
            }
        }
}

/**
 * 按需为状态栏区域填充顶部padding
 */
@Suppress("DEPRECATION")
fun View.applyTopInsetPadding(useTopInset: Boolean) {
    if (useTopInset) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                setPadding(
                    paddingLeft,
                    rootWindowInsets.systemWindowInsetTop,
                    paddingRight,
                    paddingBottom
                )
            }
            else -> {
                WindowInsetsHelper.adjustTopPadding(this)
            }
        }
    }
}
