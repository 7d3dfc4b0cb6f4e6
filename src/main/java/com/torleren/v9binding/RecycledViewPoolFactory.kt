/*
 * Creates a new RecycledViewPool on each invoke; the adapter's companion wraps it in LazyHolder.
 */
package com.torleren.v9binding

import androidx.recyclerview.widget.RecyclerView

internal object RecycledPoolFactory : () -> RecyclerView.RecycledViewPool {

    override fun invoke(): RecyclerView.RecycledViewPool {
        return RecyclerView.RecycledViewPool()
    }
}
