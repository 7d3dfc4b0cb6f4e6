/*
 * Works like an icon-and-background span, but draws its text at its own size and colour and places
 * the baseline by gravity. The layout's Paint is shared, so getSize sets textSize, and draw sets
 * textSize and colour, only for their own work and restore the old values before returning.
 * getSize must run first, because it stores the width that draw uses for the background.
 */
package com.torleren.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.Px
import kotlin.math.max

/**
 * 带左侧图标和背景的文本Span，可设置文字大小、颜色和对齐方式
 */
class DrawableTextSpan(
    private val drawableLeft: Drawable?,
    @Px private val drawablePadding: Int,
    private val background: Drawable,
    @Px private val textSize: Float,
    @ColorInt private val textColor: Int,
    private val gravity: Int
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
        val orgSize = paint.textSize
        paint.textSize = textSize
        val orgColor = paint.color
        paint.color = textColor
        val fontMetrics = paint.fontMetricsInt
        //计算文本基线坐标
        val ty = when (gravity) {
            Gravity.CENTER -> {//居中
                top + (bottom - top - (fontMetrics.bottom - fontMetrics.ascent)) / 2 - fontMetrics.ascent
            }
            Gravity.TOP -> {//顶部对齐
                top + padding.top - fontMetrics.ascent
            }
            Gravity.BOTTOM -> {//底部对齐
                bottom - padding.bottom - fontMetrics.bottom
            }
            else -> {
                y
            }
        }
        background.setBounds(x.toInt(), top, x.toInt() + width, bottom)
        background.draw(canvas)
        //绘制左图标
        drawableLeft?.let {
            val saveCount = canvas.save()
            // The icon is drawn at whatever bounds it already has; this step only moves the origin
            // to the padded corner.
            canvas.translate(x + padding.left, (top + padding.top).toFloat())
            drawableLeft.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
        sequence?.also {
            val dLeft = drawableLeft?.bounds?.right?.let { dR -> drawablePadding + dR } ?: 0
            canvas.drawText(sequence, start, end, x + padding.left + dLeft, ty.toFloat(), paint)
        }
        paint.textSize = orgSize
        paint.color = orgColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val size = paint.textSize
        paint.textSize = textSize
        val paintTextWidth = paint.measureText(text, start, end).toInt()
        // The size is restored before the fm block, so line heights grow from the metrics that fm
        // carries, not from textSize.
        paint.textSize = size
        width =
            padding.left + (drawableLeft?.intrinsicWidth?.plus(drawablePadding) ?: 0) + paintTextWidth + padding.right
        fm?.also {
            val textHeight = fm.bottom - fm.top
            val dHeight = drawableLeft?.intrinsicHeight ?: 0
            val height = max(dHeight, textHeight)
            val bgHeight = padding.top + height + padding.bottom
            val h = max(bgHeight, background.minimumHeight) - textHeight
            // t is half of h rounded up; for example, h 7 gives t 4.
            val t = (h + 1) / 2
            fm.ascent += t
            fm.descent += t
            fm.bottom += h
            fm.leading += h
        }
        return width
    }

}
