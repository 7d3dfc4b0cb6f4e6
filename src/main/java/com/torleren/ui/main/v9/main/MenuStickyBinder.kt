/*
 * Binds a MainSectionBean into a small fixed-icon menu item, with click handling left to
 * BaseClickableBinder subclasses. Each bind sets tvTitle from the bean. Inside the activity-check
 * branch, the header image gets either the placeholder drawable directly or a Glide request for
 * the icon URL. That request's transition depends on whether the view is a RoundedImageView and on
 * power save mode.
 */
package com.torleren.ui.main.v9.main

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9MenuStickyBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl
import kotlin.text.contains

/**
 * 入口分割菜单组件（固定小图标）
 *
 */
abstract class MenuStickyBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9MenuStickyBinding>(ItemMainV9MenuStickyBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9MenuStickyBinding>, bean: MainSectionBean) {
        val imageView: ImageView = holder.viewBinding.ivHeader
        val icon: String? = bean.icon

        val placeholderRes = R.mipmap.round_image_default

        // A resource id of 0 never names a resource, so it maps to a null drawable instead of a
        // getDrawable call; the same drawable, possibly null, serves as both Glide's placeholder
        // and error image.
        val placeholderDrawable: Drawable? = if (placeholderRes != 0) {
            ContextCompat.getDrawable(imageView.context, placeholderRes)
        } else {
            null
        }

        if (!imageView.hasAliveActivity()) {
            // A null, blank or '?'-containing icon skips Glide entirely, so an icon such as
            // "a.png?v=2" shows only the placeholder.
            if (icon.isNullOrBlank() || icon.contains("?")) {
                imageView.setImageDrawable(placeholderDrawable)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The icon string doubles as the shared-element transition name;
                    // View.setTransitionName exists only from API 21, hence the version guard.
                    imageView.transitionName = icon
                }
                // DiskCacheStrategy.ALL stores both the fetched source and the decoded result on
                // disk, so a rebind of the same URL can be served from disk.
                imageView.requestManagerFor().asDrawable()
                    .load(normalizeUrl(icon))
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .run {
                        // RoundedImageView takes disallowHardwareConfig() before the default transition. Other views
                        // drop the 500 transition in power save mode.
                        if (imageView is RoundedImageView) {
                            disallowHardwareConfig().withDefaultTransition()  // 圆形图使用默认动画
                        } else {
                            if (PowerSaveModeHelper.isPowerSaveMode(imageView.context)) {
                                this.withDefaultTransition()
                            } else {
                                this.transition(DrawableTransitionOptions.withCrossFade(500))
                            }
                        }
                    }
                    .run {
                        // override(Int.MIN_VALUE) is added only when the view adjusts its bounds;
                        // otherwise the builder passes through unchanged.
                        if (imageView.adjustViewBounds) override(Int.MIN_VALUE) else this
                    }
                    .into(imageView)
            }
        }
        // Runs on every bind whichever image branch was taken, so a recycled row always shows the
        // current bean's title.
        holder.viewBinding.tvTitle.text = bean.title
    }

}
