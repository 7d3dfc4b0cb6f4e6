package com.torleren.util.kotlin

/**
 * A map's groups laid out as one list, in the map's order: each key, followed by its values.
 */
class GroupedList<K : Any, V : Any>(map: Map<K, List<V>>) : AbstractList<Any>() {

    private val items: List<Any> = map.flatMap { (key, values) -> listOf(key) + values }

    override val size: Int get() = items.size

    override fun get(index: Int): Any = items[index]
}
