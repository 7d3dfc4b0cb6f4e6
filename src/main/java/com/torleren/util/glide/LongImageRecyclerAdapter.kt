/*
 * Shows each bitmap of a list as one RecyclerView row, in list order, reusing the rows'
 * ImageViews.
 */
package com.torleren.util.glide

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class LongImageRecyclerAdapter(private val splitBitmaps: List<Bitmap>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = splitBitmaps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.run {
            (this as ImageView).setImageBitmap(splitBitmaps[position])
        }
    }

    /**
     * Each row is an ImageView that fills the width (-1 is MATCH_PARENT) and wraps its height (-2
     * is WRAP_CONTENT). adjustViewBounds then scales the height to the bitmap's aspect ratio.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(parent.context.run {
        AppCompatImageView(this).apply {
            adjustViewBounds = true
            layoutParams = RecyclerView.LayoutParams(-1, -2)
        }
    }) {}
}
