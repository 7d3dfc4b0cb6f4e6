package com.torleren.ui.videoPlayer.verticalLive.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Loading mark of the vertical live: three balls turning round the view's centre while it is shown.
 */
class ThreeBallRotationProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Degrees turned so far; each frame turns it on while the view is shown. */
    private var angle = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (36 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 8f
        canvas.save()
        canvas.rotate(angle, width / 2f, height / 2f)
        for (i in 0 until 3) {
            canvas.drawCircle(width / 2f, radius, radius, paint)
            canvas.rotate(120f, width / 2f, height / 2f)
        }
        canvas.restore()
        if (isShown) {
            angle = (angle + 6f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
