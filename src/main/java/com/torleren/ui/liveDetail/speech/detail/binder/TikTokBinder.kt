/*
 * Binds a short-video row of the speech detail list. The title is set at once, but loading the
 * cover image is deferred to a Runnable that runs after the cover view has been measured. It then
 * loads the image through Glide, cropped to the view's exact size. The loader gets the binding and
 * item at bind time, so each bind schedules its own load for the item it was given.
 */
package com.torleren.ui.liveDetail.speech.detail.binder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTiktokBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * [TikTokVideoInfo] 的 Binder.
 */
abstract class TikTokBinder :
    BaseClickableBinder<TikTokVideoInfo, ItemLiveSpeechDetailTiktokBinding>(TikTokInflater) {
    private object TikTokInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveSpeechDetailTiktokBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): ItemLiveSpeechDetailTiktokBinding =
            ItemLiveSpeechDetailTiktokBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<TikTokVideoInfo, ItemLiveSpeechDetailTiktokBinding>, item: TikTokVideoInfo) {
        val viewBinding = holder.viewBinding
        val cover = viewBinding.cover
        // The cover's size comes from layout, so the loader must wait until that size is known.
        val tikTokCoverLoader = TikTokCoverLoader(cover, viewBinding, item)
        // OneShotPreDrawListener runs the loader once, just before the first draw, and then
        // removes itself. By that point measuredWidth and measuredHeight hold real values for the
        // crop.
        OneShotPreDrawListener.add(cover, tikTokCoverLoader)
        // Only the image is deferred; the title text is set right away.
        viewBinding.title.text = item.title
    }

    /**
     * 在封面完成测量后按其尺寸加载封面图片
     */
    private class TikTokCoverLoader(
        private val view: View,
        private val binding: ItemLiveSpeechDetailTiktokBinding,
        private val info: TikTokVideoInfo,
    ) : Runnable {
        /**
         * Picks a placeholder, decides between showing that placeholder and starting a Glide load,
         * chooses the transition, and crops to the measured cover size.
         */
        override fun run() {
            // 加载图片
            val imageView: ImageView = binding.cover
            imageView.apply {
                val imageUrl = info.cover
                val placeholderId = R.drawable.tiktok_recommend
                val defaultImage = if (placeholderId != 0) {
                    ContextCompat.getDrawable(context, placeholderId)
                } else {
                    null
                }
                if (this.hasAliveActivity()) return
                // A blank URL, or one containing a query string, skips loading and shows the
                // placeholder directly. For example, a cover ending in ?x=1 never reaches Glide.
                if (imageUrl.isNullOrBlank() || imageUrl.contains("?")) {
                    // 设置占位图
                    setImageDrawable(defaultImage)
                } else {
                    // transitionName only exists from API 21, so the URL is used as the transition
                    // name only on those versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        transitionName = imageUrl
                    }
                    // The same placeholder drawable is shown while loading and on error, and
                    // DiskCacheStrategy.ALL caches the result on disk.
                    val requestBuilder = this.requestManagerFor()
                        .asDrawable()
                        .load(normalizeUrl(imageUrl))
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                    // The cases are checked in order. A RoundedImageView has hardware bitmaps
                    // disabled and gets the default transition, even in power save mode. Power
                    // save mode alone gets the default transition, and any other view gets a 500
                    // ms cross-fade.
                    val request = when {
                        this is RoundedImageView -> requestBuilder.disallowHardwareConfig().withDefaultTransition()
                        PowerSaveModeHelper.isPowerSaveMode(context) -> requestBuilder.withDefaultTransition()
                        else -> requestBuilder.transition(DrawableTransitionOptions.withCrossFade(500))
                    }.run {
                        if (adjustViewBounds) {
                            override(Int.MIN_VALUE)
                        } else {
                            this
                        }
                    }
                    // The crop matches the cover's measured size and keeps the top of the source.
                    // For example, a 300×400 cover receives a 300×400 image cut from the top of
                    // the picture.
                    request.transform(
                        CropTransformation(binding.cover.measuredWidth, binding.cover.measuredHeight, CropTransformation.CropType.TOP)
                    ).into(this)
                }
            }
        }
    }
}
