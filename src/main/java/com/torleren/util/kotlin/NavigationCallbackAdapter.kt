/*
 * Adapts one lambda to ARouter's NavigationCallback. The lambda runs with the postcard on arrival,
 * and found, lost and interrupt events are ignored.
 */
package com.torleren.util.kotlin

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class NavigationCallbackAdapter(private val callback: (postcard: Postcard) -> Unit) : NavigationCallback {
    override fun onFound(postcard: Postcard) {

    }

    override fun onLost(postcard: Postcard) {

    }

    override fun onArrival(postcard: Postcard) {
        callback.invoke(postcard)
    }

    override fun onInterrupt(postcard: Postcard) {

    }
}
