package com.torleren.util.recyclerview

import android.app.Activity
import com.torleren.bean.AdIdAble
import com.torleren.bean.IdGetter
import com.torleren.bean.IdGetterViewAd
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.main.Flash
import com.torleren.collection.FilteredList

/**
 * Shows ads in [host]'s list: a list ad among the items, or a flash ad in place of its slot in a
 * header's banner.
 */
open class BannerRenderer(context: Activity, private val host: BaseMultiTypeAdapter) : LazyLoadHelper(context, host) {

    /** The banners' filter: an ad slot shows once its ad stands in its place. */
    companion object DiffCallbackFactory {
        fun create(): (IdGetter) -> Boolean = IdGetterFilter.instance
    }

    /** Puts [adView] in the place of [flash] in the banner of each header of [headerType] that holds it. */
    fun <H : Any> render(flash: Flash, headerType: Class<H>, headerFlashField: (H) -> FilteredList<IdGetter>, adView: ViewAd) {
        host.itemsView.forEachIndexed { position, item ->
            if (!headerType.isInstance(item)) return@forEachIndexed
            val flashes = headerFlashField(headerType.cast(item)!!)
            val at = flashes.source.indexOf(flash)
            if (at < 0) return@forEachIndexed
            flashes.source[at] = IdGetterViewAd(adView)
            flashes.refresh()
            host.adapter.notifyItemChanged(position)
        }
    }
}

/** The filter of banners that hold ad slots: an item shows unless it is a slot still waiting for its ad. */
object IdGetterFilter {
    val instance: (IdGetter) -> Boolean = { it !is AdIdAble || !it.ad_id.isAdIdAvailable }
}

object DiffCallbackFactory {
    fun create(): (IdGetter) -> Boolean = IdGetterFilter.instance
}
