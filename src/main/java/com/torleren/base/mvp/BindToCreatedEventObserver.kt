package com.torleren.base.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.SimpleLifecycleObserver

/**
 * 在 ON_RESUME 时执行回调。
 *
 * @property block 要执行的回调
 * @property once 是否在执行一次后移除自身
 * @property lifecycle 被观察的生命周期
 */
internal class BindToCreatedEventObserver(
    private val block: () -> Unit,
    private val once: Boolean,
    private val lifecycle: Lifecycle
) : SimpleLifecycleObserver() {
    /**
     * Runs on every ON_RESUME unless once is set. block runs before removal, so if block throws,
     * the observer stays registered.
     */
    override fun onResume(owner: LifecycleOwner) {
        block()
        if (once) {
            lifecycle.removeObserver(this)
        }
    }
}
