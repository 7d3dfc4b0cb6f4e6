package com.torleren.binder

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewHolder
import com.torleren.util.AppTaskExecutor

/**
 * 基类
 * @param T Any
 * @param VH ViewHolder<[T]>
 */
abstract class BaseViewHolderBinder<T : Any?, VH : ViewHolder<T>> :
    ItemViewBinder<T, VH>() {
    /**
     * holder.item is set before super so code reached from the base bind can already read it.
     */
    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        // 维护引用
        holder.item = item
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        bindItem(holder, item)
    }

    /**
     * Binds [item] to [holder]; does nothing unless overridden.
     */
    open fun bindItem(holder: VH, item: T) {
    }

    /**
     * 创建[ViewHolder]
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     * @return VH
     */
    abstract fun createHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    /**
     * [ViewHolder]创建后在主线程回调
     */
    open fun onViewHolderCreated(holder: VH, parent: ViewGroup) {

    }


    /**
     * [createHolder] + [onViewHolderCreated]
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     * @return VH
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =  (createHolder(inflater, parent)
        .also {
            // Creation may run off the main thread. The callback is then posted and runs after the
            // holder is returned, possibly after its first bind.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onViewHolderCreated(it, parent)
            } else {
                AppTaskExecutor.postToMainThread { onViewHolderCreated(it, parent) }
            }
        })
}
