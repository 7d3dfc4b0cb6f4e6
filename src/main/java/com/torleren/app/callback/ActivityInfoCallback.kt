/*
 * Receives an activity's lifecycle event that arrived as a broadcast.
 */
package com.torleren.app.callback

import androidx.lifecycle.Lifecycle

/**多进程间生命周期回调*/
interface ActivityInfoCallback {

    fun onLifecycleEvent(info: ActivityInfo, event: Lifecycle.Event)

}
