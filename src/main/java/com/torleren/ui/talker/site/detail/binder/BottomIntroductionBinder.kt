/*
 * Renders a comma-separated string of long-image addresses as bitmaps inside one list item. Only
 * the first address goes to LongImageLoader. Each time its callback delivers, the result is added
 * to a list held by this bind call, and the whole list is injected again into the introduction
 * container.
 */
package com.torleren.ui.talker.site.detail.binder

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BitmapBinder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.databinding.ItemGoSiteBottomIntroductionBinding
import com.torleren.util.glide.LongImageLoader
import com.torleren.view.asyncinflater.ViewBinderInjector

/** 底部介绍长图 */
class BottomIntroductionBinder(private val fragmentManager: FragmentManager) :
  ViewBindingItemBinder<String, ItemGoSiteBottomIntroductionBinding>(ItemGoSiteBottomIntroductionBinding::inflate) {
  override fun onBindViewHolder(holder: ViewBindingHolder<String, ItemGoSiteBottomIntroductionBinding>, item: String) {
    // A blank item returns at once and leaves the view untouched.
    if (item.isBlank()) {
      return
    }
    item.split(",").let {
      if (it.isEmpty()) {
        return
      }
      val bitmaps = mutableListOf<Bitmap>()
      LongImageLoader.loadBitmaps(fragmentManager, it[0]) {
        bitmaps += it
        ViewBinderInjector.injectAsync(holder.viewBinding.introduction, bitmaps, BitmapBinder())
      }
    }
  }
}
