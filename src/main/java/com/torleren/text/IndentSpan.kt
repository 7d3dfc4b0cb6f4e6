package com.torleren.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/** Indents the text it covers by [width] pixels. */
class IndentSpan(private val width: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = width

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
    ) {
    }
}
