/*
 * Binds the teacher's short-video items. Each bind sets the title at once and defers cover loading
 * to a one-shot pre-draw listener, so the crop can use the cover view's measured size. The loader
 * resolves a placeholder and returns early depending on hasAliveActivity. It shows the placeholder
 * for a blank URL or one containing a query, and otherwise loads through Glide with full disk
 * caching and a transition chosen by view type and power-save state.
 */
package com.torleren.ui.talker.detail

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkerDetailTiktokItemBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * 老师私有风采
 */
abstract class TalkerDetailTiktokBinder : BaseClickableBinder<TalkerDetailSectionBean, ItemTalkerDetailTiktokItemBinding>(TiktokItemInflater) {

    object TiktokItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTalkerDetailTiktokItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTalkerDetailTiktokItemBinding =
                ItemTalkerDetailTiktokItemBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<TalkerDetailSectionBean, ItemTalkerDetailTiktokItemBinding>, item: TalkerDetailSectionBean) {
        holder.viewBinding.apply {

            /*将获取宽高分离*/
            OneShotPreDrawListener.add(ivCover, TiktokCoverLoader(ivCover, this, item))
            tvTitle.text = item.title
        }
    }

    private class TiktokCoverLoader(
            private val view: View,
            private val binding: ItemTalkerDetailTiktokItemBinding,
            private val bean: TalkerDetailSectionBean
    ) : Runnable {
        override fun run() {
            val iv: ImageView = binding.ivCover
            val url = bean.cover

            @Suppress("SpellCheckingInspection")
            val placeholderRes = R.drawable.tiktok_recommend
            // A resource id of 0 never names a drawable, so no placeholder is used in that case.
            val placeholder: Drawable? = if (placeholderRes != 0) {
                ContextCompat.getDrawable(iv.context, placeholderRes)
            } else {
                null
            }
            // When hasAliveActivity() returns true, nothing is set on the view, not even the
            // placeholder.
            if (iv.hasAliveActivity()) {
                return
            }

            // For example, a blank URL or one with "?" shows the placeholder and sends no request.
            if (url.isNullOrBlank() || url.contains("?")) {
                //为空或者存在params直接使用占位图显示
                iv.setImageDrawable(placeholder)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The URL also serves as the view's shared-element transition name.
                    iv.transitionName = url
                }
                // The final crop uses ivCover's measured width and height as read when the
                // listener ran, keeping the top of the image.
                iv.requestManagerFor()
                        .asDrawable()
                        .load(normalizeUrl(url))
                        //占位图都使用error
                        .placeholder(placeholder)
                        .error(placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .run {
                            // RoundedImageView disallows hardware bitmaps and uses the default
                            // transition. Other views use the default transition in power-save
                            // mode and a 500 ms cross-fade otherwise.
                            when (iv) {
                                is RoundedImageView -> this.disallowHardwareConfig().withDefaultTransition()
                                else -> {
                                    if (PowerSaveModeHelper.isPowerSaveMode(iv.context)) {
                                        this.withDefaultTransition()
                                    } else {
                                        transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500))
                                    }
                                }
                            }
                        }
                        .let {
                            // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so views that
                            // adjust their bounds request the source size; other views keep the
                            // request unchanged.
                            if (iv.adjustViewBounds) {
                                it.override(Int.MIN_VALUE)
                            } else {
                                it
                            }
                        }
                        .transform(CropTransformation(binding.ivCover.measuredWidth, binding.ivCover.measuredHeight, CropTransformation.CropType.TOP))
                        .into(iv)
            }
        }
    }
}
