package com.torleren.binder.banner

import android.app.Activity
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner2.CommonAdBannerBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.IncludeCommonBannerBinding

/**
 * The banner of a list's header: its flashes and the flash ads among them. With no [activity] the
 * holder's own one takes its place. [maxDotPerPage] above 0 gives the dot indicator, else the
 * circle of progress; [supportCirculation] lets the pages play round on their own;
 * [drawableReplacement] gives the pager the banner's own background drawable.
 */
abstract class FlashBannerBinder(
    activity: Activity?,
    showItemTitle: Int = 0,
    maxDotPerPage: Int = 0,
    private val supportCirculation: Boolean = false,
    /** Frames the banner with its background (bg_main_main_banner). */
    private val decoration: Boolean = false,
    /** Puts that background behind the pages themselves. */
    private val drawableReplacement: Boolean = false
) : CommonAdBannerBinder(activity, showItemTitle, maxDotPerPage > 0) {

    abstract fun onFlashClick(flash: Flash)

    /** A flash ad that the user closed; [holder] shows the list that holds it. */
    open fun onAdClose(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {}

    final override fun onItemClick(flash: Flash) = onFlashClick(flash)

    final override fun onAdDislike(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) = onAdClose(holder, ad)

    override fun onViewHolderCreated(holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.vpBanner.setAutoPlayAble(supportCirculation)
        if (decoration) holder.viewBinding.root.setBackgroundResource(R.drawable.bg_main_main_banner)
        if (drawableReplacement) holder.viewBinding.vpBanner.setBackgroundResource(R.drawable.bg_main_main_banner)
    }
}
