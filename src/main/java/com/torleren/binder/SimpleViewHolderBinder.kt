/*
 * Pins BaseViewHolderBinder to the plain ViewHolder type. It seals binding, recycling,
 * attach/detach, recycle-failure and item-id hooks as finals that only call the parent. Subclasses
 * are left with holder creation and the creation hook.
 */
package com.torleren.binder

import com.torleren.adapter.ViewHolder

/**
 * 使用[ViewHolder]的简单Binder
 */
abstract class SimpleViewHolderBinder<T : Any> : BaseViewHolderBinder<T, ViewHolder<T>>() {

    final override fun onViewRecycled(holder: ViewHolder<T>) {
        super.onViewRecycled(holder)
    }

    final override fun getItemId(item: T): Long = super.getItemId(item)

    final override fun onBindViewHolder(holder: ViewHolder<T>, item: T, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    final override fun onFailedToRecycleView(holder: ViewHolder<T>): Boolean =
        super.onFailedToRecycleView(holder)

    final override fun onViewAttachedToWindow(holder: ViewHolder<T>) {
        super.onViewAttachedToWindow(holder)
    }

    final override fun onViewDetachedFromWindow(holder: ViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Empty and final, so these binders never put per-item data into views; the inflated layout is
     * the whole content.
     */
    final override fun bindItem(holder: ViewHolder<T>, item: T) {
        // 简单的子项不存在进入界面时bind操作。
    }

}
