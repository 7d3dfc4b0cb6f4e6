/*
 * Binds a menu entry: loads the bean's icon into ivHeader with Glide, then sets tvTitle from the
 * bean's title. The default round image serves as placeholder, as error image and as the picture
 * for an unusable icon.
 */
package com.torleren.v9binding

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9MenuBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl

/**
 * 菜单条目：图标和标题。
 */
internal abstract class V9MenuBinder : BaseClickableBinder<MainSectionBean, ItemMainV9MenuBinding>(ItemMainV9MenuBinding::inflate) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9MenuBinding>,
        bean: MainSectionBean
    ) {
        val imageView: ImageView = holder.viewBinding.ivHeader
        val icon: String? = bean.icon
        // Resolved on every bind; null when the resource id is 0, in which case nothing is drawn
        // for missing icons.
        val default: Drawable? = if (R.mipmap.round_image_default != 0) ContextCompat.getDrawable(imageView.context, R.mipmap.round_image_default) else null
        // The image is only touched when hasAliveActivity() is false; otherwise ivHeader keeps
        // what it showed before.
        if (!imageView.hasAliveActivity()) {
            // A null, blank or ?-containing icon skips the request, so an icon string with a query
            // part shows the default.
            if (icon.isNullOrBlank() || "?" in icon) {
                imageView.setImageDrawable(default)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) imageView.transitionName = icon
                var glideBuilder: GlideRequestBuilder<Drawable> = imageView.requestManagerFor().asDrawable()
                    .load(normalizeUrl(icon))
                    .placeholder(default).error(default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Transitions are chosen in order: a RoundedImageView gets centerCrop with the
                // default transition, power-save mode gets the default transition, and anything
                // else a 500 ms cross-fade.
                glideBuilder = if (imageView is RoundedImageView) {
                    glideBuilder.centerCrop().withDefaultTransition()
                } else if (PowerSaveModeHelper.isPowerSaveMode(imageView.context)) {
                    glideBuilder.withDefaultTransition()
                } else {
                    glideBuilder.transition(DrawableTransitionOptions.withCrossFade(500))
                }
                (if (imageView.adjustViewBounds) glideBuilder.override(Target.SIZE_ORIGINAL) else glideBuilder)//图片resize,为参考值（此处为原图实际值）
                    .into(imageView)
            }
        }
        // The title is set on every bind, whatever happened with the image.
        holder.viewBinding.tvTitle.text = bean.title
    }
}
