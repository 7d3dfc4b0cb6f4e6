/*
 * Shows each Bitmap item as an image view built in code, not inflated.
 */
package com.torleren.binder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.torleren.adapter.ViewHolder

/**
 * 位图绑定器
 */
class BitmapBinder :
    BaseViewHolderBinder<Bitmap, ViewHolder<Bitmap>>() {

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<Bitmap> {
        val view = AppCompatImageView(parent.context)
        view.adjustViewBounds = true
        // adjustViewBounds lets the view resize to keep the bitmap's aspect ratio.
        return ViewHolder(view)
    }

    /**
     * The cast holds because createHolder always builds an image view.
     */
    override fun bindItem(holder: ViewHolder<Bitmap>, bean: Bitmap) {
        (holder.itemView as ImageView).setImageBitmap(bean)
    }
}
