/*
 * Wraps `items` as a MutableList and reports each change to an optional
 * `RecyclerView.AdapterDataObserver` as the matching range notification. Single-position edits
 * report exact insert, remove or change ranges. `setItems`, `removeAll` and `retainAll` send a
 * general `onChanged`. Reads forward to `items` unchanged, and with no observer set, changes pass
 * silently.
 */
package com.torleren.collection

import androidx.recyclerview.widget.RecyclerView

/**
 * 和[RecyclerView.Adapter]相关的可观察[MutableList]的实现。
 */
class RecyclerViewAdapterDataObserverMultiList<E : Any>
@JvmOverloads constructor(
    private val items: MutableList<E> = mutableListOf<E>()
) : RecyclerView.AdapterDataObserver(),
    MutableList<E> by items,
    AdapterObserverHolder {

    /**
     * 列表发生变化时接收通知的观察者
     */
    override var observer: RecyclerView.AdapterDataObserver? = null

    override fun add(element: E): Boolean = items.add(element).also {
        // After the append, the new element sits at index size-1.
        if (it) observer?.onItemRangeInserted(items.size - 1, 1)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The size before the append is where the inserted range starts; for example, 3 items plus
        // 2 gives onItemRangeInserted(3, 2).
        val size = items.size
        return items.addAll(elements).also {
            if (it) observer?.onItemRangeInserted(size, elements.size)
        }
    }

    /**
     * Replaces all content and sends one `onChanged` instead of separate remove and insert ranges.
     */
    fun setItems(collection: Collection<E>) {
        items.clear()
        items.addAll(collection)
        observer?.onChanged()
    }

    override fun clear() {
        val size = items.size
        // Clearing an empty list sends nothing.
        if (size != 0) {
            items.clear()
            observer?.onItemRangeRemoved(0, size)
        }
    }

    override fun removeAt(index: Int): E {
        return items.removeAt(index).also { observer?.onItemRangeRemoved(index, 1) }
    }

    /**
     * Removed positions may be scattered, so a general change is reported.
     */
    override fun removeAll(elements: Collection<E>): Boolean = items.removeAll(elements).also {
        if (it) observer?.onChanged()
    }

    override fun set(index: Int, element: E): E {
        // Reports the change with a null payload.
        return items.set(index, element).also { observer?.onItemRangeChanged(index, 1, null) }
    }

    override val size: Int
        get() = items.size

    override fun remove(element: E): Boolean {
        // The index is taken before removal, because `remove` drops that same first equal element.
        val indexOf = items.indexOf(element)
        return items.remove(element).also { if (it) observer?.onItemRangeRemoved(indexOf, 1) }
    }

    override fun add(index: Int, element: E) {
        items.add(index, element)
        observer?.onItemRangeInserted(index, 1)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        return items.addAll(index, elements).also {
            if (it) observer?.onItemRangeInserted(index, elements.size)
        }
    }

    override fun contains(element: E): Boolean {
        return items.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return items.containsAll(elements)
    }

    override fun get(index: Int): E {
        return items[index]
    }

    override fun indexOf(element: E): Int {
        return items.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return items.iterator()
    }

    override fun lastIndexOf(element: E): Int {
        return items.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<E> {
        return items.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        return items.listIterator(index)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return items.retainAll(elements).also { if (it) observer?.onChanged() }
    }

    /**
     * The returned view writes through to `items` without notifying the observer, as do the
     * iterators above.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        return items.subList(fromIndex, toIndex)
    }
}
