/*
 * Binds a short-video card. Titles are set directly, but the cover is loaded by a
 * TiktokCoverLoader registered as a one-shot pre-draw listener, so the crop can use the cover
 * view's measured size. The loader picks a placeholder and skips the request for blank URLs or
 * URLs containing a question mark. Otherwise it builds a Glide request whose transition depends on
 * the view type and power-save mode, crops from the top, and loads into the view.
 */
package com.torleren.v9binding

import com.torleren.binder.ItemConsumer
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9TiktokBinding
import com.torleren.util.BaseBindingBinder
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * 抖音binder
 */
internal abstract class TiktokBinder : BaseBindingBinder<MainSectionBean, ItemMainV9TiktokBinding>(
    ItemMainV9TiktokBinding::inflate
), ItemConsumer<MainSectionBean> {

    class TiktokCoverLoader(
        val view: View,
        val binding: ItemMainV9TiktokBinding,
        val bean: MainSectionBean
    ) : Runnable {
        override fun run() {
            // 裁剪尺寸依赖测量后的宽高，所以在预绘制时才加载封面
            binding.ivCover.run {
                if (hasAliveActivity()) return@run
                val coverPath = bean.cover

                @DrawableRes val coverPlaceholder = R.drawable.site_detail_recommend_077_1
                val placeholder =
                    if (coverPlaceholder != 0) ContextCompat.getDrawable(context, coverPlaceholder) else null
                // Blank paths, and any path containing a question mark, get only the placeholder
                // and no image request.
                if (coverPath.isNullOrBlank() || coverPath.contains("?")) {
                    setImageDrawable(placeholder)
                    return@run
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    transitionName = coverPath
                }
                // The crop size is read from measuredWidth and measuredHeight, which is why this
                // runs at pre-draw; with adjustViewBounds set, the request also asks for the image
                // at its original size.
                this.requestManagerFor()
                    .asDrawable()
                    .load(normalizeUrl(coverPath))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .let {
                        // There are three transition cases: a RoundedImageView never animates,
                        // power-save mode uses the default transition, and any other case
                        // cross-fades over 500 ms.
                        if (this is RoundedImageView) {
                            it.dontAnimate().withDefaultTransition() // 不需要加载动画
                        } else if (PowerSaveModeHelper.isPowerSaveMode(context)) {
                            // 省电模式不播放动画
                            it.withDefaultTransition()
                        } else {
                            it.transition(DrawableTransitionOptions.withCrossFade(500))
                        }
                    }
                    // adjustViewBounds 时按原图尺寸加载
                    .let { if (adjustViewBounds) it.override(Target.SIZE_ORIGINAL) else it }

                    .transform(
                        CropTransformation(
                            binding.ivCover.measuredWidth,
                            binding.ivCover.measuredHeight,
                            CropTransformation.CropType.TOP
                        )
                    )
                    .into(this)
            }
        }

    }


    override fun bindViewBinding(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9TiktokBinding>,
        binding: ItemMainV9TiktokBinding,
        bean: MainSectionBean
    ) {
        super.bindViewBinding(holder, binding, bean)
        // Each bind registers a fresh listener that removes itself after the first pre-draw, so
        // the loader runs once for this bean after the view has its size.
        OneShotPreDrawListener.add(binding.ivCover, TiktokCoverLoader(binding.ivCover, binding, bean))

        binding.tvTitle.text = bean.title
        binding.tvTalkerName.text = bean.talkerName
    }

}
