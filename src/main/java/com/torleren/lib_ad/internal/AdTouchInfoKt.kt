/*
 * Builds an AdTouchInfo from a possibly null TouchTracker by reusing the tracker's own touchInfo
 * instance.
 */
package com.torleren.lib_ad.internal

// 仅在出现新的按下事件时更新点击数据
internal fun TouchTracker?.toAdTouchInfo(): AdTouchInfo {
    // Without a tracker, the shared EMPTY object gets the current time as endTime and is returned
    // itself.
    if (this == null) {
        AdTouchInfo.EMPTY.endTime = System.currentTimeMillis()
        return AdTouchInfo.EMPTY
    }
    val currentStartTime = downTime.toString()
    val last = touchInfo
    // Only a changed press time triggers the copy; toInt truncates, so 12.7F becomes "12".
    if (currentStartTime != last.startTime) {
        last.startTime = currentStartTime
        last.endTime = upTime
        last.downX = downX.toInt().toString()
        last.downY = downY.toInt().toString()

        last.upX = upX.toInt().toString()
        last.upY = upY.toInt().toString()

        last.viewWidth = downViewWidth.toString()
        last.viewHeight = downViewHeight.toString()

        last.downScrX = downRawX.toInt().toString()
        last.downScrY = downRawY.toInt().toString()

        last.upScrX = upRawX.toInt().toString()
        last.upScrY = upRawY.toInt().toString()
    }

    return last
}
