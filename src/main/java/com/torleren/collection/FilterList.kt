package com.torleren.collection

/** The name that the headers give [FilteredList]. */
typealias FilterList<E> = FilteredList<E>

/**
 * Wraps this list itself, so writes through the view reach it. The headers view a list of a
 * subtype (Flash) as a list of its supertype (IdGetter), which they only read and remove from.
 */
@Suppress("UNCHECKED_CAST")
fun <E : Any> MutableList<out E>.asFilteredList(realtimeFilter: Boolean, filterPredicate: (E) -> Boolean): FilteredList<E> =
    FilteredList(this as MutableList<E>, realtimeFilter, filterPredicate)

fun <E : Any> createFilterList(source: MutableList<out E>, realtimeFilter: Boolean, filterPredicate: (E) -> Boolean): FilteredList<E> =
    source.asFilteredList(realtimeFilter, filterPredicate)

object CollectionFactory {

    /** Filters a copy of [source], so the caller's list is never changed. */
    @JvmStatic
    fun <E : Any> create(source: List<E>, realtimeFilter: Boolean, diffCallbackFactory: (E) -> Boolean): FilteredList<E> =
        FilteredList(source.toMutableList(), realtimeFilter, diffCallbackFactory)
}
