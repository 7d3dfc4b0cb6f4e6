/*
 * Holder built from a data binding. Its itemView is the binding's root, and its bound item is
 * typed as Any?, so it can hold any value.
 */
package com.torleren.adapter

import androidx.databinding.ViewDataBinding
import kotlin.DeprecationLevel

@Deprecated(message = "Do not use DataBinding, use MultiType-Binder.")
open class DataBindingViewHolder<Binding : ViewDataBinding>(
    @JvmField
    @Deprecated(message = "use dataBinding", level = DeprecationLevel.HIDDEN)
    val binding: Binding
) : ViewHolder<Any?>(binding.root) {

    override var item: Any? = null

}
