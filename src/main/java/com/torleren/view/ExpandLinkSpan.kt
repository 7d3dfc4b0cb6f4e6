package com.torleren.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The "expand" / "collapse" link of a folded text: drawn in [colorRes] without an underline, a tap
 * goes to [listener].
 */
class ExpandLinkSpan(context: Context, private val listener: View.OnClickListener, @ColorRes colorRes: Int) : ClickableSpan() {

    private val color = ContextCompat.getColor(context, colorRes)

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
