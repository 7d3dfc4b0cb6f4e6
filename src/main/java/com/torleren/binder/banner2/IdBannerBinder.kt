/*
 * Banner binder for items that implement IdGetter. On detach, it first runs the base handling,
 * which removes the auto-play observer, and then asks the controller, treated as a
 * VideoBanner2Binder, to refresh its downloads.
 */
package com.torleren.binder.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter

abstract class IdBannerBinder<Flash : IdGetter, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) :
    AbsBannerBinder<Flash, Banner2BinderBase<Flash>, V>(viewBindingInflater) {

    /**
     * Subclasses must supply a VideoBanner2Binder as bannerController, or this cast fails on
     * detach.
     */
    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        (holder.bannerController as VideoBanner2Binder<*>).refreshDownloads()
    }
}
