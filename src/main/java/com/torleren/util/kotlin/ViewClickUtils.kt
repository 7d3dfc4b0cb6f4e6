package com.torleren.util.kotlin

import android.view.View
import androidx.core.view.ViewCompat

/**
 * 设置View可防重复快速重复按键的点击事件监听。
 */
fun View.setThrottledClickListener(interval: Int = 300, listener: View.OnClickListener) {
    with(ViewClickThrottle) {
        // A later registration replaces the earlier listener and interval for this view.
        viewClickStates[this@setThrottledClickListener] = ViewOnClickInfo(listener, interval)
        this@setThrottledClickListener.setOnClickListener(this)
        // A detached view gets no detach listener. The map is only purged now, so stale entries
        // wait for a later purge.
        if (!ViewCompat.isAttachedToWindow(this@setThrottledClickListener)) {
            clearStates()
            return
        }
        this@setThrottledClickListener.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            override fun onViewDetachedFromWindow(v: View) {
                // Removes itself so the purge runs once per registration rather than on every
                // later detach.
                this@setThrottledClickListener.removeOnAttachStateChangeListener(this)
                ViewClickThrottle.clearStates()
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
