package com.torleren.util.kotlin

import android.view.View

/**
 * 设置View可防重复快速重复按键的点击事件监听。
 */
fun View.setThrottledClickListener(interval: Int = 300, listener: View.OnClickListener) {
    with(ViewClickThrottle) {
        // A later registration replaces the earlier listener and interval for this view.
        val state = ViewOnClickInfo(listener, interval)
        viewClickStates[this@setThrottledClickListener] = state
        this@setThrottledClickListener.setOnClickListener(this)
        // The listener may hold the view's activity, which would keep the weak key alive, so the
        // map holds the state only while the view is attached; the view itself keeps it meanwhile.
        this@setThrottledClickListener.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewClickStates[v] = state
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewClickStates.remove(v)
            }
        })
    }
}

/**
 * 设置View的防快速重点事件处理。
 */
fun View.setClickListener(action: (v: View?) -> Unit) {
    // Uses the default 300 ms interval.
    setThrottledClickListener(
        listener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                action(view)
            }
        }
    )
}
