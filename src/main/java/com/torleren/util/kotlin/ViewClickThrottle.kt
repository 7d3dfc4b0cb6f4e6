package com.torleren.util.kotlin

import android.view.View
import java.util.WeakHashMap

/**
 * [View] 可持久化的防快速点击处理
 */
internal object ViewClickThrottle : View.OnClickListener {
    /**
     * Holds the state of attached views only: setThrottledClickListener takes it out when its view
     * detaches and puts it back when it attaches again. One shared listener serves every throttled
     * view.
     */
    val viewClickStates = WeakHashMap<View, ViewOnClickInfo>()

    fun clearStates() {
        // 访问size会清理已被回收的View条目
        viewClickStates.size
    }

    override fun onClick(v: View?) {
        // Views without registered state are ignored.
        val state = viewClickStates[v] ?: return
        val currentTimeMillis = System.currentTimeMillis()
        // With interval 300, clicks at 1000 and 1250 drop the second. A click at 1300 passes
        // because only accepted clicks move lastClickTime.
        if (currentTimeMillis - state.lastClickTime < state.interval) {
            return // 时间间隔短,无效动作。
        }
        state.lastClickTime = currentTimeMillis
        state.onClickLis.onClick(v)
    }
}
