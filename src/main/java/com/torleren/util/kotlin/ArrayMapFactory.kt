package com.torleren.util.kotlin

import androidx.collection.SimpleArrayMap

object ArrayMapFactory {
    fun <K, V> toSimpleArrayMap(map: Map<K, V>): SimpleArrayMap<K, V> =
        SimpleArrayMap<K, V>(map.size).apply { map.forEach { (key, value) -> put(key, value) } }
}
