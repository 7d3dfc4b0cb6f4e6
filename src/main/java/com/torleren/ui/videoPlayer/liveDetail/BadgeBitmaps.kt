package com.torleren.ui.videoPlayer.liveDetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torleren.component_live.R
import com.torleren.util.DensityUtils
import drawable.ViewDrawable

/**
 * 角标工具。
 * */
class BadgeBitmaps {

    companion object {

        /**
         * 创建一个角标Bitmap。
         * @param context Context
         * @param text String 角标文案。
         * @return Bitmap 角标bitmap
         * */
        fun createBadgeBitmap(context: Context, text: String): Bitmap? {
            // The TextView is never attached to a window and exists only to be rendered into a
            // bitmap.
            return TextView(context).apply {
                setPaddingRelative(DensityUtils.dp2px(context, 4f), 0, DensityUtils.dp2px(context, 4f), 0)
                setText(text)
                includeFontPadding = false
                setTextSize(8f)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, R.color.livePayType_vip))
                    shape = GradientDrawable.RECTANGLE
                    // Width -1 leaves the width to text plus padding, while the height is fixed at
                    // 10dp.
                    setSize(-1, DensityUtils.dp2px(context, 10f))
                    // Radii come as x,y pairs clockwise from top-left: 7dp top-left, 5dp top-right
                    // and bottom-right, and a square bottom-left corner.
                    cornerRadii = floatArrayOf(
                        DensityUtils.dpToPxFloat(context, 7f), DensityUtils.dpToPxFloat(context, 7f),
                        DensityUtils.dpToPxFloat(context, 5f), DensityUtils.dpToPxFloat(context, 5f),
                        DensityUtils.dpToPxFloat(context, 5f), DensityUtils.dpToPxFloat(context, 5f),
                        0f, 0f
                    )
                }
            }.let {
                // Passing 0 means UNSPECIFIED for both axes, so the view takes its content size.
                // layout must follow before it can draw.
                it.measure(0, 0)
                it.layout(0, 0, it.measuredWidth, it.measuredHeight)

                val bitmapDrawable = ViewDrawable(it)
                // ARGB_8888 keeps the area outside the rounded corners transparent.
                val bitmap = Bitmap.createBitmap(
                    bitmapDrawable.intrinsicWidth,
                    bitmapDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                bitmapDrawable.draw(Canvas(bitmap))
                bitmap
            }
        }
    }

}
