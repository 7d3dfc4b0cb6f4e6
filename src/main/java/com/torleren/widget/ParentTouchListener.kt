/*
 * Lets a ViewGroup keep a gesture from its parent: on down and move it asks the parent not to
 * intercept, and on up or cancel it allows interception again.
 */
package com.torleren.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * 可以为ViewGroup使用的保险的监听事件分发的TouchListener
 */
class ParentTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Views that are not a ViewGroup get false, and no parent call is made.
        if (v !is ViewGroup) return false
        when (event.action) {
            //按下时禁止父布局拦截事件
            MotionEvent.ACTION_DOWN -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
                //执行当前View自己的处理方案
                v.onTouchEvent(event)
                // Consuming the down event is what makes the later move, up and cancel events
                // reach this listener.
                return true
            }
            //移动时继续禁止父布局拦截事件
            MotionEvent.ACTION_MOVE -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
