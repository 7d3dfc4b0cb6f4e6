/*
 * Re-binds an item whenever a shared Observable environment reports a change. Each holder gets its
 * own callback in onViewHolderCreated, and that callback is stored on the holder through a
 * ViewHolderProperty. onAfterBind registers the callback with the environment and onRecycleItem
 * removes it, so a holder listens only from bind until recycle. On each change the callback calls
 * onBindItem(holder, false).
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.lib_base.R
import com.torleren.util.kotlin.ViewHolderProperty

/**
 * 支持环境感知的ViewBindingHolder binder基类。
 * */
abstract class BaseEnvironmentObservableTwoWayLayoutBinder<Bean : Any, V : ViewBinding>(private val environment: Observable, viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V) : BaseObservableTwoWayLayoutBinder<Bean, V>(viewBindingInflater) {
    /**
     * Delegate keyed by R.id.onPropertyChanged that backs the per-holder onEnvironmentChanged
     * extension below.
     */
    private val onEnvironmentChangedProperty = ViewHolderProperty<ViewBindingHolder<Bean, V>, Observable.OnPropertyChangedCallback?>(R.id.onPropertyChanged)
    private var ViewBindingHolder<Bean, V>.onEnvironmentChanged by onEnvironmentChangedProperty

    @CallSuper
    override fun onRecycleItem(holder: ViewBindingHolder<Bean, V>) {
        super.onRecycleItem(holder)
        // A holder whose callback was never set skips the removal.
        holder.onEnvironmentChanged?.let {
            environment.removeOnPropertyChangedCallback(it)
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Bean, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        //  环境辐射更新时，刷新item
        holder.onEnvironmentChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // Re-binds whatever item the holder carries at the moment the environment fires.
                onBindItem(holder, false)
            }
        }
    }

    @CallSuper
    override fun onAfterBind(holder: ViewBindingHolder<Bean, V>) {
        super.onAfterBind(holder)
        // Registering after the bind means an environment change refreshes the item that was just
        // bound.
        holder.onEnvironmentChanged?.let {
            environment.addOnPropertyChangedCallback(it)
        }
    }
}
