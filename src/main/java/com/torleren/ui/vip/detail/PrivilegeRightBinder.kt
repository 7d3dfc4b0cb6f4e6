/*
 * Shows one privilege in a list row: it sets the row's activated state, loads the icon through
 * Glide into the cover view, and fills the title and summary text. The same mipmap drawable serves
 * as the loading placeholder, the error image and the fallback when there is no usable icon. No
 * image work is done when the cover's context is destroyed, but the text fields are always set.
 */
package com.torleren.ui.vip.detail

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.viewModel.normalizeUrl

abstract class PrivilegeRightBinder(
    private val focusHighLight: Boolean
) : BaseClickableBinder<PrivilegeAll, ItemVipRightCenterRightBinding>(ItemVipRightCenterRightBinding::inflate) {
    override fun bind(holder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>, data: PrivilegeAll) {
        val itemView = holder.itemView
        // When focusHighLight is false, every row is activated. When it is true, only rows with
        // isHighlighted == 1 are activated, so isHighlighted 0 or 2 gives an inactive row.
        itemView.isActivated = focusHighLight.not() || data.isHighlighted == 1
        val cover = holder.viewBinding.cover
        val icon = data.icon
        val placeholderRes = R.mipmap.ic_vip_center_right
        // The check against 0 only matters if the resource id is missing. Otherwise the drawable
        // is created on every bind, even when the context is destroyed and it goes unused.
        val placeholder: Drawable? =
            if (placeholderRes != 0) ContextCompat.getDrawable(cover.context, placeholderRes) else null
        /*页面已销毁时不加载图片*/
        if (!cover.context.isContextDestroyed) {
            // An icon that is null, blank or starts with "?" is treated as having no image, for
            // example "?w=80". It takes the else branch.
            if (!icon.isNullOrBlank() && !icon.startsWith("?")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The icon string becomes the view's transition name. This only happens on API
                    // 21 and above, where the property exists.
                    cover.transitionName = icon
                }
                // Glide's ALL strategy caches both the original download and the transformed
                // result on disk.
                val request: GlideRequestBuilder<Drawable> = cover.requestManagerFor().asDrawable()
                    .load(normalizeUrl(icon))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                /*圆角图片和省电模式下不做过渡动画*/
                val animated: GlideRequestBuilder<Drawable> = when {
                    cover is RoundedImageView -> request.dontAnimate()
                    PowerSaveModeHelper.isPowerSaveMode(cover.context) -> request
                    else -> request.transition(DrawableTransitionOptions.withCrossFade(500))
                }
                (if (cover.adjustViewBounds) animated.override(Target.SIZE_ORIGINAL) else animated)
                    
                    .into(cover)
            } else {
                // Glide's clear cancels any load still pending for this view. Without it, a
                // recycled row's earlier request could finish later and replace the placeholder
                // with another item's icon.
                cover.requestManagerFor().clear(cover)
                cover.setImageDrawable(placeholder)
            }
        }
        holder.viewBinding.title.text = data.name
        holder.viewBinding.summary.text = data.summary
    }
}
