/*
 * Keeps a list of Checkable views mutually exclusive, like a radio group. A change reaches
 * dispatchChecked either directly or through the single CompoundButton listener returned by
 * getOnCheckedChangeListener. For each view in list order, dispatchChecked unchecks every other
 * view, then calls onCheckedChange and then that view's own listener. A reentrancy flag stops
 * those unchecks from dispatching again. check and getCheckedView only set or read view state.
 */
package com.torleren.view

import android.widget.Checkable
import android.widget.CompoundButton
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlin.LazyThreadSafetyMode
import java.util.WeakHashMap

/**
 * 一组相同视图的集合。<br/>
 * 新加[listeners]，相当于在[onCheckedChange]之后响应（后于[onCheckedChange]调用）。
 */
open class CheckableGroup<T : Checkable>(
        private val views: List<T>
) {
    /**
     * Weak keys let a view be collected without removing its entry; each view holds at most one
     * listener, and a later setViewListener call replaces it.
     */
    private val listeners = WeakHashMap<T, (T, Boolean) -> Unit>()
    private var dispatching = false

    /**
     * 组内视图选中状态变化时的回调，先于[setViewListener]设置的监听器响应。
     */
    var onCheckedChange: (T, Boolean) -> Unit = { _, _ -> }

    /**
     * 有视图被选中时，以被选中的视图回调。
     */
    var onAllUnchecked: (T) -> Unit = {}

    /**
     * One listener instance is built on first use and shared by every view;
     * LazyThreadSafetyMode.NONE does no locking.
     */
    private val checkedChangeListener by lazy(LazyThreadSafetyMode.NONE) {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)
            // The cast assumes this listener is attached only to views of the group's type T.
            dispatchChecked(buttonView as T, isChecked)
        }
    }

    constructor(views: Array<out T>) : this(views.asList())
    constructor(views: Sequence<T>) : this(views.toList())

    /**
     * 分发接收到的选中状态通知，同步组内互斥的选中状态。
     */
    fun dispatchChecked(buttonView: T, isChecked: Boolean) {
        // Unchecking the other views can fire their listeners, which call back in here; the flag
        // makes those nested calls return at once. Example: B is checked and the user checks A;
        // B.isChecked = false fires dispatchChecked(B, false), which returns immediately.
        if (dispatching) return
        dispatching = true
        views.forEach {
            if (it !== buttonView) {
                it.isChecked = false
                onCheckedChange(it, false)
                listeners[it]?.invoke(it, false)
            } else {
                onCheckedChange(it, isChecked)
                listeners[it]?.invoke(it, isChecked)
            }
        }
        // 仅在选中时分发被选中的视图
        if (isChecked) {
            onAllUnchecked(buttonView)
        }
        dispatching = false
    }

    /**
     * 将[value]设为选中，其余视图取消选中
     */
    fun check(value: T?) {
        // Passing null, or a view not in the list, leaves every view unchecked; no group callback
        // is called directly here.
        views.forEach { it.isChecked = it === value }
    }

    fun getCheckedView(): T? {
        // Returns the first checked view in list order, or null if none is checked.
        views.forEach { if (it.isChecked) return it }
        return null
    }

    fun getOnCheckedChangeListener() = checkedChangeListener

    fun setViewListener(view: T, onCheckedChangeListener: (T, Boolean) -> Unit) {
        listeners[view] = onCheckedChangeListener
    }
}
