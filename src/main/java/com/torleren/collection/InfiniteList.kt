package com.torleren.collection

/**
 * A list that repeats [items] without end, for pagers that loop: its size is Int.MAX_VALUE (0 when
 * [items] is empty) and index i gives items[i % items.size].
 */
class InfiniteList<T>(private val items: List<T>) : AbstractList<T>() {

    /** The number of distinct items, one period of the loop. */
    val itemCount: Int get() = items.size

    override val size: Int get() = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun get(index: Int): T = items[index % items.size]
}
