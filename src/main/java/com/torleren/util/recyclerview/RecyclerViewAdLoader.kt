package com.torleren.util.recyclerview

import android.content.Context
import com.drakeet.multitype.MultiTypeAdapter

/** Puts a loaded ad into [items] after the last item that the caller's predicate accepts. */
class RecyclerViewAdLoader(
    private val context: Context,
    private val adapter: MultiTypeAdapter,
    private val items: List<Any>
) {

    suspend fun loadAd(predicate: (Any) -> Boolean, adId: String?) {
        val ad = requestListAd(context, adId) ?: return
        val position = items.indexOfLast(predicate) + 1
        (items as MutableList<Any>).add(position, ad)
        adapter.notifyItemInserted(position)
    }
}
