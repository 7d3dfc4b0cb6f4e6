package com.torleren.graphics.drawable

import android.view.View

/**
 * Draws [view] (measured and laid out by the caller) at its measured size, as a bitmap is drawn
 * from it.
 */
class ViewDrawable(view: View) : TextThumbDrawable(view) {
    init {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}
