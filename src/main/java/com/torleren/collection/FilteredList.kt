/*
 * Presents a mutable view of `source` that shows only the elements matching `filterPredicate`.
 * Reads such as `get`, `indexOf` and `size` go through `getFilteredItems`, which either refilters
 * `source` on every call or returns a cached snapshot. Writes go straight to `source`, and
 * `toSourceIndex` turns positional filtered indices into source positions. When `realtimeFilter`
 * is false, writes do not update the snapshot, so callers must call `refresh()` after changing
 * `source`. Iterators wrap a source list iterator and skip elements the predicate rejects.
 */
package com.torleren.collection

/**
 * A mutable [source] list that can be filtered with [filterPredicate].
 *
 *
 * 每次操作的时候都去过滤所有的[source]中的值，这个消耗是很高的，请优先使用[realtimeFilter]= *false*改为手动触发来提升性能
 */
class FilteredList<E : Any>(
    val source: MutableList<E>,
    private val realtimeFilter: Boolean,
    filterPredicate: (E) -> Boolean
) : MutableList<E> {

    /**
     * Setting a new predicate rebuilds the snapshot only in cached mode; in realtime mode every
     * read refilters anyway.
     */
    var filterPredicate: (E) -> Boolean = filterPredicate
        set(value) {
            field = value
            if (!realtimeFilter) refresh()
        }

    /**
     * 缓存只在[realtimeFilter]=false时有效
     */
    private var filteredItems: List<E> = source.filter(filterPredicate)

    /**
     * In realtime mode this builds a fresh filtered copy on each call. Otherwise it returns the
     * snapshot from the last `refresh` or predicate change.
     */
    private fun getFilteredItems(): List<E> =
        if (realtimeFilter) source.filter(filterPredicate) else filteredItems

    /**
     * Maps a filtered position to a source position. 0 maps to the first matching element, or to 0
     * with neighbor, and size maps to source.size. Any other index finds its filtered element in
     * source with indexOf, and with neighbor it uses the slot after the element before it. For
     * example, with source [a, B, c, D] and an uppercase filter giving [B, D], index 1 maps to 3,
     * or to 2 with neighbor.
     */
    private fun toSourceIndex(index: Int, neighbor: Boolean): Int {
        // The `size` branch compares against the filtered count, so an index equal to it maps to
        // the end of source. An empty view at index 0 without neighbor gets -1 from
        // `indexOfFirst`, which is coerced to 0.
        return when (index) {
            0 -> if (neighbor) 0 else source.indexOfFirst(filterPredicate).coerceAtLeast(0)//insertion at 0 stays at 0
            size -> source.size//总位置始终还是源列表的最后一位
            else -> source.run {
                // This always filters `source` afresh, even in cached mode. `indexOf` returns the
                // first equal source element, so with duplicates the earliest occurrence decides
                // the position.
                indexOf(filter(filterPredicate)[index - if (neighbor) 1 else 0]) + if (neighbor) 1 else 0
            }
        }
    }

    override operator fun get(index: Int): E {
        return getFilteredItems()[index]
    }

    override fun add(element: E): Boolean {
        return source.add(element)
    }

    override fun add(index: Int, element: E) {
        // A non-zero index inserts directly after the source slot of filtered element index-1. For
        // example, with source [a, B, c, D] and an uppercase filter, add(1, X) gives indexOf(B)+1
        // = 2, so the result is [a, B, X, c, D].
        when (index) {
            0 -> source.add(0, element)
            1 -> source.add(toSourceIndex(1, true), element)
            else -> source.add(toSourceIndex(index, true), element)
        }
    }

    /**
     * Appends to the end of source; an element the predicate rejects is stored but not shown.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        return source.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        return when (index) {
            0 -> source.addAll(0, elements)
            1 -> source.addAll(toSourceIndex(1, true), elements)
            else -> source.addAll(toSourceIndex(index, true), elements)
        }
    }

    /**
     * Empties all of source, including elements hidden by the filter.
     */
    override fun clear() {
        return source.clear()
    }

    override fun indexOf(element: E): Int {
        return getFilteredItems().indexOf(element)
    }

    /**
     * Tests source against the predicate directly, so the result does not depend on the snapshot.
     */
    override fun isEmpty(): Boolean {
        return source.none(filterPredicate)
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: E): Int {
        return getFilteredItems().lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    /**
     * Starts the source cursor at the source slot of filtered element `index`, so the first
     * matching element found is that one.
     */
    override fun listIterator(index: Int): MutableListIterator<E> {
        return FilteredListIterator(
            source.listIterator(toSourceIndex(index, false)),
            this
        )
    }

    override fun remove(element: E): Boolean {
        return source.remove(element)
    }

    /**
     * Looks up the element by filtered index, then removes the first source element equal to it.
     */
    override fun removeAt(index: Int): E {
        val item = get(index)
        remove(item)
        return item
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        return source.removeAll(elements)
    }

    /**
     * Replaces the first occurrence of `currentElement` in source and returns the old value;
     * `newElement` is not checked against the predicate.
     */
    fun replace(currentElement: E, newElement: E): E {
        return source.let {
            val indexOf = it.indexOf(currentElement)
            it.set(indexOf, newElement)
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return source.retainAll(elements)
    }

    /**
     * Writes into the source slot of filtered element `index` and returns the value it replaced.
     */
    override operator fun set(index: Int, element: E): E {
        return source.set(toSourceIndex(index, false), element)
    }

    override val size: Int
        get() = getFilteredItems().size

    /**
     * Checks all of source, so elements hidden by the filter also count as contained.
     */
    override fun contains(element: E): Boolean {
        return source.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return source.containsAll(elements)
    }

    /**
     * Returns a new view over the matching source range, with the same predicate and mode. For
     * example, with [a, B, c, D], subList(0, 1) maps to source [1, 3), which is [B, c] and shows
     * [B].
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        val sourceFromIndex = toSourceIndex(fromIndex, false)
        val sourceToIndex = toSourceIndex(toIndex, false)
        return FilteredList(
            source.subList(sourceFromIndex, sourceToIndex),
            realtimeFilter,
            filterPredicate
        )
    }

    /**
     * 按[filterPredicate]刷新过滤缓存
     */
    fun refresh() {
        // Does nothing in realtime mode.
        if (!realtimeFilter) filteredItems = source.filter(filterPredicate)
    }

    /**
     * Implementation of iterator that is based on filtered view of current filtered list
     */
    class FilteredListIterator<E : Any>(
        private val iterator: MutableListIterator<E>,
        private val filteredList: FilteredList<E>
    ) : MutableListIterator<E> {

        /**
         * Elements buffered by the `hasNext`/`hasPrevious` lookahead; null means nothing is
         * buffered. `next()` and `previous()` need a preceding true check, otherwise `!!` throws.
         */
        private var nextElement: E? = null
        private var previousElement: E? = null

        /**
         * Moves the source iterator past non-matching elements up to the next match and buffers
         * it. Repeated calls return true without moving again.
         */
        override fun hasNext(): Boolean {
            if (nextElement != null) {
                return true
            }
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (filteredList.filterPredicate(element)) {
                    nextElement = element
                    return true
                }
            }
            return false
        }

        override fun hasPrevious(): Boolean {
            if (previousElement != null) {
                return true
            }
            while (iterator.hasPrevious()) {
                val element = iterator.previous()
                if (filteredList.filterPredicate(element)) {
                    previousElement = element
                    return true
                }
            }
            return false
        }

        override fun next() = nextElement!!.also { nextElement = null }

        /**
         * Index of the buffered element in the filtered list, found by equality.
         */
        override fun nextIndex() = filteredList.indexOf(nextElement)

        override fun previous() = previousElement!!.also { previousElement = null }

        override fun previousIndex() = filteredList.indexOf(previousElement)

        /**
         * Acts on the source iterator at its current cursor, which after a lookahead sits past the
         * buffered element.
         */
        override fun add(element: E) {
            iterator.add(element)
        }

        override fun remove() {
            iterator.remove()
        }

        override fun set(element: E) {
            iterator.set(element)
        }
    }

}
