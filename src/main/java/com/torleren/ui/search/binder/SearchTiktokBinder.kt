/*
 * Binds a SearchResultDetail into an ItemSearchTiktokBinding tile. Title and talker name are set
 * at bind time, but the cover load waits for a one-shot pre-draw listener. SearchTiktokCoverLoader
 * runs just before the cover view next draws, when its measured size is known. It then builds a
 * Glide request that crops the image to that size from the top. Each bind registers its own loader
 * holding that bind's binding and detail.
 */
package com.torleren.ui.search.binder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.EsApplication
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchTiktokBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl
import com.torleren.util.DensityUtils
import jp.wasabeef.glide.transformations.CropTransformation

/** 直播搜索结果 */
abstract class SearchTiktokBinder :
    BaseClickableBinder<SearchResultDetail, ItemSearchTiktokBinding>(SearchTiktokInflater) {

    /**
     * spacingPx is converted from 5.5 dp once, when the companion is first accessed, with the
     * application instance as context.
     */
    companion object {
        /** 间隔 */
        val spacingPx = DensityUtils.dp2px(EsApplication.getEsInstance(), 5.5f)
    }

    override fun bindViewBinding(
        holder: ViewBindingHolder<SearchResultDetail, ItemSearchTiktokBinding>,
        binding: ItemSearchTiktokBinding,
        detail: SearchResultDetail
    ) {
        // The base binding runs first, then the cover load is queued. OneShotPreDrawListener
        // removes itself after firing once.
        super.bindViewBinding(holder, binding, detail)
        OneShotPreDrawListener.add(binding.ivCover, SearchTiktokCoverLoader(binding.ivCover, binding, detail))
        binding.run {
            tvTitle.text = detail.title
            tvTalkerName.text = detail.talkerName
        }
    }

    /** 封面加载 */
    class SearchTiktokCoverLoader(
        val view: View,
        private val binding: ItemSearchTiktokBinding,
        private val detail: SearchResultDetail,
    ) : Runnable {
        override fun run() {
            binding.ivCover.let { image ->
                val url = detail.cover
                // Built on each run so the placeholder and error image use the view's own context.
                // It is null only when the resource id is 0.
                val defaultCover =
                    if (R.drawable.site_detail_recommend_077_1 != 0) {
                        ContextCompat.getDrawable(image.context, R.drawable.site_detail_recommend_077_1)
                    } else null

                if (!image.hasAliveActivity()) {
                    // URLs that are null, blank or contain a question mark get the default cover
                    // without a Glide request.
                    if (url == null || url.isBlank() || url.contains("?"))
                        image.setImageDrawable(defaultCover)
                    else {
                        // transitionName needs API 21, so older devices skip it; the URL serves as
                        // the name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            image.transitionName = url
                        }
                        // The crop below uses the measured size of ivCover. Example: a 300 by 400
                        // px view gets a 300 by 400 image cut from the top of the source.
                        val request = image.requestManagerFor().asDrawable().load(normalizeUrl(url))
                            .placeholder(defaultCover).error(defaultCover)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .run {
                                // A RoundedImageView gets dontAnimate plus the default transition,
                                // power-save mode gets only the default transition, and everything
                                // else gets a 500 ms cross-fade.
                                if (image is RoundedImageView) dontAnimate().withDefaultTransition()
                                else if (PowerSaveModeHelper.isPowerSaveMode(image.context)) this.withDefaultTransition()
                                else transition(DrawableTransitionOptions.withCrossFade(500))
                            }
                        (if (image.adjustViewBounds) {
                            // With adjustViewBounds the request asks for the source's original
                            // size instead of the target size.
                            request.override(Target.SIZE_ORIGINAL)
                        } else request)
                            .transform(
                                CropTransformation(
                                    binding.ivCover.measuredWidth,
                                    binding.ivCover.measuredHeight,
                                    CropTransformation.CropType.TOP
                                )
                            )
                            .into(image)
                    }
                }
            }
        }
    }

    /**
     * Singleton inflater given to the base constructor, forwarding to the generated inflate
     * method.
     */
    object SearchTiktokInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchTiktokBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchTiktokBinding =
            ItemSearchTiktokBinding.inflate(inflater, parent, attachToParent)
    }

}
