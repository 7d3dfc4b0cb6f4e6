/*
 * Inflates a plain ViewHolder from a layout resource and binds no data, because
 * SimpleViewHolderBinder's bindItem is empty.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torleren.adapter.ViewHolder

/**
 * 使用layoutRes生成ViewHolder,无其他绑定操作的Binder.
 */
open class LayoutBinder<T : Any>(@LayoutRes private val layoutRes: Int) : SimpleViewHolderBinder<T>() {

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T> =
        ViewHolder(inflater.inflate(layoutRes, parent, false))

    /**
     * Final, and only defers to the parent, so subclasses cannot hook holder creation.
     */
    final override fun onViewHolderCreated(holder: ViewHolder<T>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
    }

}
