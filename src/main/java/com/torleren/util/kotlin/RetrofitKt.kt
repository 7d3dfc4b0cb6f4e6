/*
 * Ties a Retrofit Call to a lifecycle. When the owner dispatches the chosen event (ON_DESTROY by
 * default), the call is cancelled, the action runs and the observer removes itself. The returned
 * RequestFinishCall is handed a lambda that removes the same observer.
 */
package com.torleren.util.kotlin

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.retrofitUtil.RequestFinishCall
import retrofit2.Call

fun <T> Call<T?>.bindUntilEvent(
    owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    action: () -> Unit = {}): Call<T?> {
    val lifecycle = owner.lifecycle
    val observer = object : GenericLifecycleObserver {
        override fun onStateChanged(source: LifecycleOwner, current: Lifecycle.Event) {
            if (current == event) {
                if (current == event) {
                    //触发目标事件时取消请求并执行回调
                    cancel()
                    action()
                }
                //销毁自己
                lifecycle.removeObserver(this)
            }
        }
    }
    lifecycle.addObserver(observer)
    return RequestFinishCall(this) {
        owner.lifecycle.removeObserver(observer)
    }
}
