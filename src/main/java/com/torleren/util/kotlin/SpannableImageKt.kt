package com.torleren.util.kotlin

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** Appends the drawable [resId] as one image character, on the text's baseline. */
fun SpannableStringBuilder.appendImage(context: Context, @DrawableRes resId: Int): SpannableStringBuilder {
    val start = length
    append(" ")
    setSpan(ImageSpan(context, resId, ImageSpan.ALIGN_BASELINE), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
