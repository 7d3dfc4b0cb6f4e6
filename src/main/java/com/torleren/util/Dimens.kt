package com.torleren.util

import android.content.Context

/** Extension forms of [DensityUtils] and [DimenUtil]. */
fun Context.dp(value: Float): Int = DensityUtils.dp2px(this, value)

fun Context.dp2px(value: Float): Int = DensityUtils.dp2px(this, value)

fun Context.dpToPx(value: Float): Int = DensityUtils.dp2px(this, value)

fun Context.sp2px(value: Float): Float = DensityUtils.sp2px(this, value)

val Float.dp: Int get() = DimenUtil.dp2px(this)
