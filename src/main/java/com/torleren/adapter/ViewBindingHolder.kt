/*
 * Holder whose itemView is the root of the given view binding; the binding is kept so its views
 * can be reached.
 */
package com.torleren.adapter

import androidx.viewbinding.ViewBinding

open class ViewBindingHolder<T, V : ViewBinding> constructor(val viewBinding: V) : ViewHolder<T>(viewBinding.root) {
}
