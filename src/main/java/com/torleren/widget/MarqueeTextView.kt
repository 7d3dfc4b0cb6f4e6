package com.torleren.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A one-line text that scrolls its text sideways once [startMarquee] is called. */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    public override fun startMarquee() {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
        super.startMarquee()
    }

    /** Starts the text scrolling. */
    fun startScroll() = startMarquee()

    /** Stops the scrolling; the text stays where it is. */
    fun stopScroll() {
        isSelected = false
    }
}
