package com.drakeet.multitype

/**
 * Rebinds the row that shows [item], if the adapter holds it.
 */
fun MultiTypeAdapter.notifyItemChanged(item: Any?) {
    val position = items.indexOf(item)
    if (position >= 0) notifyItemChanged(position)
}
