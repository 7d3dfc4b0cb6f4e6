/*
 * Builds styled price text: appendWithSpans appends text and covers only the newly appended range
 * with the given spans, appendPriceText splits a price at its first '.' and enlarges the part
 * before it, and the two yuan formatters prefix a full-width yen sign before delegating to
 * appendPriceText.
 */
package com.torleren.viewModel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

fun SpannableStringBuilder.appendWithSpans(text: CharSequence?, vararg spans: Any) {
  if (text == null) return
  val textLength = text.length
  append(text)
  for (span in spans) {
    // Null text is skipped; otherwise the range runs from the old length to the new length, so
    // earlier content keeps its own spans, e.g. appending "12" to a 3-char builder covers 3 to 5.
    setSpan(span, length.minus(textLength), length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  }
}

/**
 * 格式化价格显示内容，小数点前的内容按[relativeSize]缩放，[additionalSpan]作用于全部内容
 */
fun SpannableStringBuilder.appendPriceText(price: String, relativeSize: Float, vararg additionalSpan: Any): SpannableStringBuilder = apply {
  val indexOfPoint = price.indexOf('.')
  if (indexOfPoint < 0) {
    appendWithSpans(price, RelativeSizeSpan(relativeSize), *additionalSpan)
    return@apply
  }
  appendWithSpans(price.substring(0, indexOfPoint), RelativeSizeSpan(relativeSize), *additionalSpan)
  // The point and fraction get only the extra spans, so "11.20" gives "11" at relativeSize and
  // ".20" at normal size; text without a point is scaled entirely.
  appendWithSpans(price.substring(indexOfPoint, price.length), *additionalSpan)
}

/**
 * 格式化为保留两位小数的价格显示内容
 *
 * 基本用途是格式化人民币
 *
 * 例如：￥11.20
 */
fun Float.formatYuanFloat(relativeSize: Float = 1.3333334f): CharSequence = SpannableStringBuilder().run {
  append("\uFFE5")
  // Always formats with two decimals, so 11.2f becomes "11.20", while formatYuanText keeps the
  // string as given.
  appendPriceText(String.format("%1\$.2f", this@formatYuanFloat), relativeSize)
}

/**
 * 格式化价格字符串，获取格式化价格的显示内容
 *
 * 基本用途是格式化人民币
 *
 * 例如：￥11.2
 */
fun String.formatYuanText(relativeSize: Float = 1.3333334f): CharSequence = SpannableStringBuilder().run {
  append("\uFFE5")
  appendPriceText(this@formatYuanText, relativeSize)
}
