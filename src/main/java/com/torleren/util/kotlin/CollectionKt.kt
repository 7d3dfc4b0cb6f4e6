package com.torleren.util.kotlin

/**
 * Removes the elements at the given indices, in the order given; pass them from the highest down so
 * that each removal leaves the lower indices in place.
 */
fun MutableList<*>.removeAtIndices(indices: IntProgression) {
    for (index in indices) {
        removeAt(index)
    }
}
