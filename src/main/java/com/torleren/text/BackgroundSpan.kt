/*
 * Replaces a text range with the same text drawn over a drawable background, padded by the
 * drawable's own padding. getSize must run before draw. It measures the text, stores the total
 * width that draw uses for the background bounds, and grows the line metrics so the background
 * fits.
 */
package com.torleren.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.max

class BackgroundSpan(
    private val background: Drawable
) : ReplacementSpan() {

    private val padding = Rect()
    private var width: Int = 0

    init {
        background.getPadding(padding)
    }

    override fun draw(
        canvas: Canvas,
        sequence: CharSequence?,//全部字符
        start: Int,
        end: Int,//当前字符
        x: Float,
        top: Int,//Span区域 顶
        y: Int,//文本基线
        bottom: Int,//Span区域 底
        paint: Paint
    ) {
        background.setBounds(x.toInt(), top, x.toInt() + width, bottom)
        background.draw(canvas)

        sequence?.also {
            // The text starts after the left padding but stays on the layout's baseline y.
            canvas.drawText(sequence, start, end, x + padding.left, y.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val paintTextWidth = paint.measureText(text, start, end).toInt()
        width = padding.left + paintTextWidth + padding.right
        //按背景高度扩展行高
        fm?.also {
            val textHeight = fm.bottom - fm.top
            val bgHeight = padding.top + textHeight + padding.bottom
            // Example: padding 4 top and 4 bottom, text height 20 and minimum height 0 give
            // bgHeight 28 and h 8, so ascent and descent move by t=4 and bottom grows by 8.
            val h = max(bgHeight, background.minimumHeight) - textHeight
            val t = (h + 1) / 2
            fm.ascent += t
            fm.descent += t
            fm.bottom += h
            fm.leading += h
        }
        return width
    }

}
