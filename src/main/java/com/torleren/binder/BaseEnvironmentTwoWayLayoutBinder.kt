/*
 * Works the same way as the observable variant but is built on StatefulBinder. Each holder gets a
 * callback in onViewHolderCreated, and the callback calls onBindItem(holder, false). onAfterBind
 * adds the callback to the environment and onRecycleItem removes it. Unlike onViewHolderCreated,
 * these two overrides do not call super.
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
abstract class BaseEnvironmentTwoWayLayoutBinder<Bean : Any, V : ViewBinding>(
    private val environment: Observable,
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : StatefulBinder<Bean, V>(viewBindingInflater) {
    /**
     * Delegate keyed by R.id.onPropertyChanged that backs the per-holder onEnvironmentChanged
     * extension.
     */
    private val onEnvironmentChangedProperty = ViewHolderProperty<ViewBindingHolder<Bean, V>, Observable.OnPropertyChangedCallback?>(R.id.onPropertyChanged)
    private var ViewBindingHolder<Bean, V>.onEnvironmentChanged by onEnvironmentChangedProperty

    @CallSuper
    override fun onRecycleItem(holder: ViewBindingHolder<Bean, V>) {
        // Removal on recycle stops a recycled holder from re-binding on later environment changes.
        holder.onEnvironmentChanged?.let {
            environment.removeOnPropertyChangedCallback(it)
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Bean, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        //  环境辐射更新时，刷新item
        holder.onEnvironmentChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                onBindItem(holder, false)
            }
        }
    }

    @CallSuper
    override fun onAfterBind(holder: ViewBindingHolder<Bean, V>) {
        // The callback is added once the bind finishes and is paired with the removal in
        // onRecycleItem.
        holder.onEnvironmentChanged?.let {
            environment.addOnPropertyChangedCallback(it)
        }
    }
}
