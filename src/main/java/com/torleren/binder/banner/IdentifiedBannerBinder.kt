/*
 * Makes detaching a banner row also call refreshDownloads on its controller, after the base class
 * removes the lifecycle observer; the controller must be a VideoBannerBinder, or the cast throws.
 */
package com.torleren.binder.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter

/**
 * 在[onViewDetachedFromWindow]中通过 [VideoBannerBinder] 刷新下载状态
 */
abstract class IdentifiedBannerBinder<Flash : IdGetter, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbsBannerBinder<Flash, BannerBinderBase<Flash>, V>(
    viewBindingInflater
) {

    override fun onViewDetachedFromWindow(holder: ViewBindingHolder<List<Flash>, V>) {
        super.onViewDetachedFromWindow(holder)
        (holder.getController() as VideoBannerBinder).refreshDownloads()
    }
}
