/*
 * Draws a text range on a background drawable, with an optional icon before the text. getSize adds
 * up the width as left padding, icon width plus drawablePadding, text width and right padding, and
 * stores it for draw. It also grows the line metrics to fit the taller of icon and text. draw
 * paints the background over that width, then the icon at the padded corner, then the text.
 */
package com.torleren.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.max

/**
 * 带左侧图标和背景的文本Span
 */
class DrawableLeftSpan(
    private val drawableLeft: Drawable?,
    private val drawablePadding: Int,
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
        val fontMetrics = paint.fontMetricsInt

        val paintTextHeight = fontMetrics.bottom - fontMetrics.top

        //计算文本基线坐标
        val ty: Int = drawableLeft?.run { top + (intrinsicHeight - paintTextHeight) / 2 - fontMetrics.top } ?: y

        background.setBounds(x.toInt(), top, x.toInt() + width, bottom)
        background.draw(canvas)
        drawableLeft?.also {
            //绘制左图标
            val saveCount = canvas.save()
            // The icon is drawn at its own bounds, which this class never sets; the translate only
            // moves the origin to the padded corner. The text offset below reads bounds.right,
            // while getSize uses intrinsicWidth.
            canvas.translate(x + padding.left.toFloat(), top + padding.top.toFloat())
            drawableLeft.draw(canvas)
            canvas.restoreToCount(saveCount)
        }

        sequence?.also {
            //绘制左图标后 计算文本绘制x坐标
            val textOffsetX = drawableLeft?.bounds?.right?.let { dR -> drawablePadding + dR } ?: 0
            //绘制文本
            canvas.drawText(sequence, start, end, x + padding.left + textOffsetX, ty + padding.top.toFloat(), paint)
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
        width =
            padding.left + (drawableLeft?.intrinsicWidth?.plus(drawablePadding) ?: 0) + paintTextWidth + padding.right
        //按背景高度扩展行高
        fm?.also {
            val textHeight = fm.bottom - fm.top
            val dHeight = drawableLeft?.intrinsicHeight ?: 0
            val height = max(dHeight, textHeight)
            val bgHeight = padding.top + height + padding.bottom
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
