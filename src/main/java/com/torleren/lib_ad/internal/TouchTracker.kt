/*
 * Records the latest press and release on a View as raw values, which toAdTouchInfo turns into its
 * touchInfo. All fields start at -999 and are overwritten only on ACTION_DOWN and ACTION_UP.
 */
package com.torleren.lib_ad.internal

import android.view.MotionEvent
import android.view.View

internal class TouchTracker : View.OnTouchListener {

    // View 按下焦点高度
    internal var downViewHeight: Int = -999

    // View 按下焦点宽度
    internal var downViewWidth: Int = -999

    // 按下时间：System.currentTimeMillis()
    internal var downTime: Long = -999

    // 抬起时间：System.currentTimeMillis()
    internal var upTime: Long = -999

    // 按下 X 坐标：event.getX()
    internal var downX: Float = -999F

    // 按下 Y 坐标：event.getY()
    internal var downY: Float = -999F

    // 抬起 X 坐标：event.getX()
    internal var upX: Float = -999F

    // 抬起 Y 坐标：event.getY()
    internal var upY: Float = -999F

    // 手指按下时，到屏幕上的X坐标：event.getRawX()
    internal var downRawX: Float = -999F

    // 手指按下时，到屏幕上的Y坐标：event.getRawY()
    internal var downRawY: Float = -999F

    // 手指抬起时，到屏幕上的X坐标：event.getRawX()
    internal var upRawX: Float = -999F

    // 手指抬起时，到屏幕上的Y坐标：event.getRawY()
    internal var upRawY: Float = -999F

    /**
     * 当前点击信息数据
     */
    internal val touchInfo: AdTouchInfo = AdTouchInfo.EMPTY.copy()

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            downX = event.x
            downY = event.y
            downRawX = event.rawX
            downRawY = event.rawY
            // The view size is taken at press time, in pixels.
            downViewHeight = v.measuredHeight
            downViewWidth = v.measuredWidth
        }

        if (event.action == MotionEvent.ACTION_UP) {
            upX = event.x
            upY = event.y
            upRawX = event.rawX
            upRawY = event.rawY
            // toAdTouchInfo refreshes only when downTime changes, so a release recorded after an
            // earlier call for the same press is not copied.
            upTime = System.currentTimeMillis()
        }
        // Returning false leaves the event to the view's own onTouchEvent; if that declines
        // ACTION_DOWN, the matching ACTION_UP never arrives here.
        return false
    }
}
