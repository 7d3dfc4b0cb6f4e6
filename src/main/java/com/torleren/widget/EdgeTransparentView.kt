/*
 * Fades the content of each child toward chosen edges of the frame. Each child is drawn into an
 * offscreen layer, then a gradient strip is painted over it with DST_OUT, which cuts away the
 * layer's alpha fully at the edge and not at all edgeWidth inside it. One strip shape is built
 * once in init from the edge_position and edge_width attributes. The same shape is reused for
 * every edge by rotating the canvas about the view's center.
 */
package com.torleren.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.torleren.lib_base.R

/**
 * 带渐变的四边遮罩View
 */
class EdgeTransparentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Bit flags tested against edge_position; an edge_position of 0 skips the tests and runs all
     * four strip passes.
     */
    companion object {
        private const val EDGE_TOP = 0x01
        private const val EDGE_RIGHT = 0x01 shl 1
        private const val EDGE_BOTTOM = 0x01 shl 2
        private const val EDGE_LEFT = 0x01 shl 3
    }

    /**
     * DST_OUT keeps the layer only where this paint is transparent, so opaque shader pixels erase
     * the child's pixels beneath them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private var edgePosition: Int
    private var edgeWidth: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentView)
        edgePosition = array.getInt(R.styleable.EdgeTransparentView_edge_position, 0)
        edgeWidth = array.getDimension(R.styleable.EdgeTransparentView_edge_width, 0f)
        array.recycle()
        // Vertical gradient from opaque at y=0 to fully transparent at y=edgeWidth; CLAMP keeps it
        // transparent beyond edgeWidth, so only that strip is erased.
        val shader = LinearGradient(
            0f, 0f, 0f, edgeWidth,
            intArrayOf(-0x1, 0x0), floatArrayOf(0F, 1F), Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // The layer confines erasing to this child's pixels; without it DST_OUT would also clear
        // whatever is already drawn beneath the view. drawChild runs once per child, so each child
        // gets its own layer and its own strips.
        val saveCount =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.saveLayer(0f, 0f, this.width.toFloat(), this.height.toFloat(), null)
            } else @Suppress("DEPRECATION") {
                canvas.saveLayer(
                    0f,
                    0f,
                    this.width.toFloat(),
                    this.height.toFloat(),
                    null,
                    Canvas.ALL_SAVE_FLAG
                )
            }
        val result = super.drawChild(canvas, child, drawingTime)

        val width = measuredWidth
        val height = measuredHeight

        //去除顶部
        if (edgePosition == 0 || edgePosition and EDGE_TOP != 0) {
            canvas.drawRect(0F, 0F, width.toFloat(), edgeWidth, paint)
        }
        //旋转180度之后绘制到底部
        if (edgePosition == 0 || edgePosition and EDGE_RIGHT != 0) {
            val rotate = canvas.save()
            canvas.rotate(180F, width.toFloat() / 2, height.toFloat() / 2)
            canvas.drawRect(0F, 0F, width.toFloat(), edgeWidth, paint)
            canvas.restoreToCount(rotate)
        }
        //旋转270度之后绘制到左边
        val extendSize = (height - width) / 2f
        // For the side passes the strip must span the view's height, so extendSize lengthens it at
        // both ends. With width 200 and height 400, extendSize is 100 and the rect runs from -100
        // to 300, 400 long. After rotating about the center, the side edge lies at y = (height -
        // width) / 2 in the rotated frame, so translating by extendSize moves the strip's y=0 onto
        // it.
        if (edgePosition == 0 || edgePosition and EDGE_BOTTOM != 0) {
            val rotate = canvas.save()
            canvas.rotate(270F, width.toFloat() / 2, height.toFloat() / 2)
            canvas.translate(0F, extendSize)
            canvas.drawRect(
                0f - extendSize,
                0f,
                width.toFloat() + extendSize,
                edgeWidth,
                paint
            )
            canvas.restoreToCount(rotate)

        }
        //旋转90度之后绘制到右边
        if (edgePosition == 0 || edgePosition and EDGE_LEFT != 0) {
            val rotate = canvas.save()
            canvas.rotate(90F, width.toFloat() / 2, height.toFloat() / 2)
            canvas.translate(0F, extendSize)
            canvas.drawRect(
                0f - extendSize,
                0f,
                width.toFloat() + extendSize,
                edgeWidth,
                paint
            )
            canvas.restoreToCount(rotate)

        }
        // Composites the masked layer back onto the canvas; this must come after all strips so
        // that they all act on the same layer.
        canvas.restoreToCount(saveCount)
        return result
    }
}
