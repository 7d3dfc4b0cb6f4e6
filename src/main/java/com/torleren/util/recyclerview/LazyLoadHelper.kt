package com.torleren.util.recyclerview

import android.app.Activity
import com.torleren.bean.ViewAd
import com.torleren.binder.ViewAdBinder

/** Shows ads among the items of [host]'s list. */
open class LazyLoadHelper(context: Activity, private val host: BaseMultiTypeAdapter) {

    init {
        host.adapter.register(ViewAd::class.java, ViewAdBinder(context))
    }

    /** Puts [ad] at [position], kept within the list. */
    fun insertAd(position: Int, ad: ViewAd) {
        val at = position.coerceIn(0, host.itemsView.size)
        host.addSingleItem(at, ad)
        host.adapter.notifyItemInserted(at)
    }
}
