/*
 * Binds the thumb speech header by attaching a flash banner child binder that links the header's
 * flash list to the holder's banner view. Banner clicks go to onFlashClicked, which subclasses
 * must supply. When an ad is closed, the binder finds the adapter item whose flash list is the
 * list bound to that banner, removes the ad from it and has the adapter rebind that item.
 */
package com.torleren.ui.main.thumbs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.notifyItemChanged
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.banner.FlashBannerBinder
import com.torleren.component_main.databinding.IncludeThumbsSheepHeadBinding
import kotlin.reflect.typeOf

abstract class ThumbsSheepHeadBinder(activity: Activity) : ParentChildBinder<ThumbSpeechHeader, ThumbsSheepHeadViewHolder>() {

    init {
        // The banner binder is built with 1 and circulation off, and the last argument is whether
        // List<IdGetter> is nullable, which it is not, so false is passed.
        addChildBinder(
            ThumbSpeechHeader::flash,
            ThumbsSheepHeadViewHolder::bannerHolder,
            object : FlashBannerBinder(activity, 1, supportCirculation = false) {
                override fun onFlashClick(flash: Flash) {
                    onFlashClicked(flash)
                }

                // The header is matched by reference (===), so only the header that owns the exact
                // list bound to this holder is changed, and nothing happens when none matches.
                override fun onAdClose(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
                    //从List<IdGetter>里移除该ad
                    (this@ThumbsSheepHeadBinder.adapterItems
                        .firstOrNull { it is ThumbSpeechHeader && it.flash === holder.item } as? ThumbSpeechHeader)
                        ?.let {
                            // Removes the ad from the list held by the header, then rebinds that
                            // header.
                            it.flash.remove(ad)
                            this@ThumbsSheepHeadBinder.adapter.notifyItemChanged(it)
                        }
                }
            },
            typeOf<List<IdGetter>>().isMarkedNullable,
        )
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ThumbsSheepHeadViewHolder =
        ThumbsSheepHeadViewHolder(IncludeThumbsSheepHeadBinding.inflate(inflater, parent, false))

    /**
     * banner点击回调。
     */
    abstract fun onFlashClicked(flash: Flash)

}
