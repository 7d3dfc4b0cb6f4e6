/*
 * Extends the featured adapter with a recycler host and a flash-ad binder. The flash items are
 * read from each NewVipFeaturedRecommendHeader through its flash property.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torleren.util.recyclerview.FlashAdBinder
import com.torleren.util.recyclerview.RecyclerAdapterHost
import com.torleren.util.recyclerview.grid.TypedGridSpanRecyclerViewBinding

abstract class VipFlashPresenter(context: Activity, contentView: RecyclerView) : NewVipFeaturedAdapter(context, contentView) {
    /**
     * Wraps this adapter for the flash binder, using typed grid layout params.
     */
    private val recyclerAdapter = RecyclerAdapterHost<TypedGridSpanRecyclerViewBinding.TypedLayoutParams<*>>(context, this)

    /**
     * Public, so callers reach the flash list through the presenter.
     */
    val flashList = FlashAdBinder<NewVipFeaturedRecommendHeader>(context, recyclerAdapter, NewVipFeaturedRecommendHeader::class.java, NewVipFeaturedRecommendHeader::flash)

}
