package com.torleren.module

import com.torleren.bean.IdGetter

/** Makes the [PlaybackTracker] of an item: its study time in [StopwatchManager], running while it plays. */
object DragTouchFunction {
    fun create(getter: IdGetter): PlaybackTracker = object : PlaybackTracker {
        override fun start() = StopwatchManager.startWatch(getter)

        override fun clear() = StopwatchManager.stopWatch(getter)

        override fun restore() = StopwatchManager.stopWatch(getter)
    }
}
