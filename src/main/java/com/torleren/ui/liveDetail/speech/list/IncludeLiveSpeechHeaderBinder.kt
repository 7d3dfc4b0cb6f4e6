/*
 * Splits one LiveSpeechHeader between two child binders: a banner child fed from the header's
 * banner list and a category child fed the whole header. Each child is registered with two
 * selectors. One takes its data out of the header, and the other picks its nested holder out of
 * LiveSpeechHeaderViewHolder. Clicks from both children are passed to the abstract onBannerClick
 * and onCategoryClick, so a subclass supplies the handling.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.IdGetter
import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.Flash
import com.torleren.binder.ParentChildBinder
import com.torleren.binder.banner.FlashBannerBinder
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.component_main.databinding.IncludeLiveSpeechCategoryBinding
import com.torleren.component_main.databinding.IncludeLiveSpeechHeaderBinding
import kotlin.reflect.typeOf

/**
 * @Describe 直播间讲堂列表的头部binder选择器，banner+category
 */
internal abstract class IncludeLiveSpeechHeaderBinder : ParentChildBinder<LiveSpeechHeader, IncludeLiveSpeechHeaderBinder.LiveSpeechHeaderViewHolder>() {

    init {
        // Banner child: inside the anonymous object plain `this` would be the FlashBannerBinder,
        // so the outer qualifier is needed to reach onBannerClick. The last argument is false,
        // because List<Flash> is not a nullable type.
        addChildBinder(BannerSelector, BannerHolderSelector, object : FlashBannerBinder(null, 0, drawableReplacement = true){
            override fun onFlashClick(flash: Flash) = this@IncludeLiveSpeechHeaderBinder.onBannerClick(flash)
        }, typeOf<List<Flash>>().isMarkedNullable)
        // Category child: HeaderSelector passes the header through unchanged, and each selected
        // category is sent on to onCategoryClick.
        addChildBinder(HeaderSelector, CategoryHolderSelector, object : LiveSpeechHeaderBinder() {
            override fun onCategorySelected(category: LiveSpeechCategory) = this@IncludeLiveSpeechHeaderBinder.onCategoryClick(category)
        }, typeOf<LiveSpeechHeader>().isMarkedNullable)
    }

    /**
     * The inflater does not attach the view to the parent, because attachToRoot is false.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup) = LiveSpeechHeaderViewHolder(IncludeLiveSpeechHeaderBinding.inflate(inflater, parent, false))

    /**
     * 选择分类
     */
    abstract fun onCategoryClick(category: LiveSpeechCategory)

    /**
     * Receives the Flash behind each banner click.
     */
    abstract fun onBannerClick(flash: Flash)

    internal class LiveSpeechHeaderViewHolder(viewBinding: IncludeLiveSpeechHeaderBinding) :
        ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechHeaderBinding>(viewBinding) {

        // Wraps the includeBanner sub-binding, so the banner child binds into that nested layout
        // and not into the whole header.
        val bannerHolder = ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding.includeBanner)

        // Wraps the includeCategory sub-binding for the category child.
        val categoryHolder = ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>(viewBinding.includeCategory)

    }

    /**
     * Returns the header's banner field, which can be null.
     */
    private object BannerSelector : (LiveSpeechHeader) -> List<IdGetter>? {

        override fun invoke(from: LiveSpeechHeader) = from.banner

    }

    private object BannerHolderSelector : (LiveSpeechHeaderViewHolder) -> ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> {

        override fun invoke(from: LiveSpeechHeaderViewHolder) = from.bannerHolder

    }

    /**
     * Returns its input unchanged.
     */
    private object HeaderSelector : (LiveSpeechHeader) -> LiveSpeechHeader? {

        override fun invoke(from: LiveSpeechHeader) = from

    }

    private object CategoryHolderSelector : (LiveSpeechHeaderViewHolder) -> ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding> {

        override fun invoke(from: LiveSpeechHeaderViewHolder) = from.categoryHolder

    }

}
