/*
 * Inflates a plain ViewHolder from the given layout resource and routes root-view clicks, with the
 * bound item, to accept, which subclasses must implement.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torleren.adapter.ViewHolder

/**
 * 使用layoutRes生成ViewHolder,需要自行实现item点击，点击监听中，将item传回给使用者并交给使用者自行处理。
 */
abstract class ClickableLayoutBinder<T : Any>(@LayoutRes private val layoutRes: Int) : SimpleViewHolderBinder<T>(), ItemConsumer<T> {

    /**
     * attachToRoot is false, so the parent only supplies layout params and the list adds the view
     * itself.
     */
    final override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T> =
        ViewHolder(inflater.inflate(layoutRes, parent, false))

    /**
     * Final, so subclasses cannot drop the click wiring.
     */
    final override fun onViewHolderCreated(holder: ViewHolder<T>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            holder.item?.let { accept(it) }
        }
    }

}
