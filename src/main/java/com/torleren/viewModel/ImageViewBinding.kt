/*
 * Loads images from URL strings or Uris into ImageViews through Glide, using one drawable as both
 * placeholder and error image. The Uri and resource-id variants convert their arguments and funnel
 * into loadImageUrl. The two transform variants repeat the same request setup and let the caller
 * adjust the builder before into(). Each request caches with DiskCacheStrategy.ALL and picks its
 * transition by view type and power-save mode. Blank or '?'-prefixed URLs skip Glide and show the
 * drawable directly.
 */
package com.torleren.viewModel

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity

/**
 * @param resId error/placeholder占位
 */
fun ImageView.setImageUri(uri: Uri?, @DrawableRes resId: Int) {
    // A null uri stays null, so only the placeholder drawable is shown.
    setImageUrl(uri?.toString(), resId)
}

/**
 * @param drawable error/placeholder占位
 */
fun ImageView.setImageDrawableFromUri(uri: Uri?, drawable: Drawable?) {
    loadImageUrl(uri?.toString(), drawable)
}

/**
 * @param resId error/placeholder占位
 */
fun ImageView.setImageUrl(url: String?, @DrawableRes resId: Int) {
    // A resId of 0 means no placeholder, so the drawable passed on is null.
    loadImageUrl(
        url,
        if (resId != 0) ContextCompat.getDrawable(context, resId) else null
    )
}

fun ImageView.loadImageWithTransform(
    url: String?, @DrawableRes resId: Int,
    transform: (GlideRequestBuilder<Drawable>) -> GlideRequestBuilder<Drawable>
) {
    val drawable = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
    if (this.hasAliveActivity()) return

    // A null, blank or '?'-prefixed url takes the else branch; for example '?x' sets the fallback
    // drawable and starts no request.
    if ((url?.isNotBlank() == true) && !url.startsWith("?")) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the url as the shared-element transition name, which exists only from API 21.
            transitionName = url
        }
        var builder = this.requestManagerFor()
            .asDrawable().load(normalizeUrl(url))
            .placeholder(drawable)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // setup Transact
        builder = if (this is RoundedImageView) {
            // RoundedImageView gets no animation. In power-save mode other views also skip the 500
            // ms cross-fade and use the default transition.
            builder.dontAnimate().withDefaultTransition()
        } else {
            if (PowerSaveModeHelper.isPowerSaveMode(context)) {
                builder.withDefaultTransition()
            } else {
                builder.transition(DrawableTransitionOptions.withCrossFade(500))
            }
        }
        if (adjustViewBounds) {
            // Int.MIN_VALUE is Glide's original-size value, so views that adjust their bounds
            // receive the image at its own size instead of the view's size.
            builder = builder.override(Int.MIN_VALUE)
        }
        // Runs last, so the caller's changes can override the placeholder, caching and transition
        // set above.
        builder = transform(builder)
        builder.into(this)
    } else {
        setImageDrawable(drawable)
    }
}

/**
 * Builds the same request as loadImageWithTransform, with the placeholder given as a drawable and
 * no transform step.
 */
fun ImageView.loadImageUrl(url: String?, drawable: Drawable?) {
    if (this.hasAliveActivity()) return

    if ((url?.isNotBlank() == true) && !url.startsWith("?")) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transitionName = url
        }
        var builder = this.requestManagerFor()
            .asDrawable().load(normalizeUrl(url))
            .placeholder(drawable)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // setup Transact
        builder = if (this is RoundedImageView) {
            builder.dontAnimate().withDefaultTransition()
        } else {
            if (PowerSaveModeHelper.isPowerSaveMode(context)) {
                builder.withDefaultTransition()
            } else {
                builder.transition(DrawableTransitionOptions.withCrossFade(500))
            }
        }
        if (adjustViewBounds) {
            builder = builder.override(Int.MIN_VALUE)
        }
        builder.into(this)
    } else {
        setImageDrawable(drawable)
    }
}

/**
 * Like loadImageWithTransform, but takes the fallback as a Drawable, which may be null for no
 * placeholder.
 */
fun ImageView.loadImageUrlWithTransform(
    url: String?, drawable: Drawable?,
    transform: (GlideRequestBuilder<Drawable>) -> GlideRequestBuilder<Drawable>
) {
    if (this.hasAliveActivity()) return

    if ((url?.isNotBlank() == true) && !url.startsWith("?")) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transitionName = url
        }
        var builder = this.requestManagerFor()
            .asDrawable().load(normalizeUrl(url))
            .placeholder(drawable)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // setup Transact
        builder = if (this is RoundedImageView) {
            builder.dontAnimate().withDefaultTransition()
        } else {
            if (PowerSaveModeHelper.isPowerSaveMode(context)) {
                builder.withDefaultTransition()
            } else {
                builder.transition(DrawableTransitionOptions.withCrossFade(500))
            }
        }
        if (adjustViewBounds) {
            builder = builder.override(Int.MIN_VALUE)
        }
        builder = transform(builder)
        builder.into(this)
    } else {
        setImageDrawable(drawable)
    }
}

fun normalizeUrl(url: String?): String? {
    if (url.isNullOrEmpty()) return url
    if (!URLUtil.isNetworkUrl(url) && url.startsWith("//")) return "https:$url"
    return url
}
