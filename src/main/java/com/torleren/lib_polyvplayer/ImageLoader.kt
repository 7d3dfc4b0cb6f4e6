package com.torleren.lib_polyvplayer

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads the link-mic avatars into their views, through Glide; without a context nothing is loaded. */
class ImageLoader private constructor() {

    fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        Glide.with(context ?: return).load(url).into(imageView)
    }

    fun loadImage(context: Context?, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int, imageView: ImageView) {
        Glide.with(context ?: return).load(url).placeholder(placeholder).error(error).into(imageView)
    }

    companion object {
        private val INSTANCE = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = INSTANCE
    }
}
