package com.torleren.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/** A web view that reports its scrolling and the height of its content as it changes. */
open class ObservableWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollingWebView(context, attrs, defStyleAttr) {

    fun interface OnScrollChangedCallback {
        fun onScrollChanged(view: ObservableWebView, l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var scrollCallback: OnScrollChangedCallback? = null
    private var contentChangeListener: ((Int) -> Unit)? = null
    private var lastContentHeight = -1

    fun setOnScrollChangedCallback(callback: OnScrollChangedCallback?) {
        scrollCallback = callback
    }

    /** [listener] hears the content's height, in unscaled page pixels, each time it changes. */
    fun setOnContentChangeListener(listener: ((Int) -> Unit)?) {
        contentChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollCallback?.onScrollChanged(this, l, t, oldl, oldt)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = contentHeight
        if (height != lastContentHeight) {
            lastContentHeight = height
            contentChangeListener?.invoke(height)
        }
    }
}
