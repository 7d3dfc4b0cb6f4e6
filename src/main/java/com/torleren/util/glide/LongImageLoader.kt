/*
 * Downloads a long image to a file through Glide and delivers it as a list of bitmap pages. The
 * pages are shown either as stacked ImageViews in a LinearLayout or as rows of a RecyclerView.
 * Each load adds an empty Fragment, whose request manager ties the download to that Fragment's
 * lifecycle; the Fragment is removed once the pages arrive. A TargetFragment holding the
 * PagedBitmapTarget is added beside it and recycles the pages when it detaches. The decode config
 * is derived from the options set on the request.
 */
package com.torleren.util.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888
import com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.view.asyncinflater.ViewInflaterInjector
import java.io.File

/**
 * 长图加载
 */
class LongImageLoader {

    companion object {

        private fun loadImageFile(
            manager: FragmentManager, url: String,
            onBuilder: GlideRequestBuilder<File>.() -> Unit,
            onLoaded: (bitmaps: List<Bitmap>) -> Unit
        ) {
            with(Fragment()) {
                // commitNow attaches the Fragment before its request manager is asked for below.
                // Allowing state loss lets this run even after state was saved.
                manager.beginTransaction().add(this, null).commitNowAllowingStateLoss()
                val target = object : PagedBitmapTarget(1000) {
                    override fun onPagesLoaded(pages: List<Bitmap>) {
                        onLoaded.invoke(pages)
                        // Removing the host Fragment once the pages are delivered ends the
                        // request's tie to its lifecycle.
                        FragmentUtils.removeSelf(this@with)
                    }
                }
                // The TargetFragment keeps the target so that recyclePages is called when it
                // detaches.
                manager.beginTransaction().add(TargetFragment(target), null).commitNowAllowingStateLoss()
                val builder = requestManagerFor().downloadOnly().load(url)
                // The caller's options are applied before the config is read from them, so those
                // options decide it.
                builder.onBuilder()
                // On API 26 and above, HARDWARE is chosen when hardware bitmaps are allowed.
                // Otherwise the decode format decides, with RGB_565 when none is set. For example,
                // format(PREFER_ARGB_8888) without hardware gives ARGB_8888.
                target.config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builder.options[Downsampler.ALLOW_HARDWARE_CONFIG] == true)
                    Bitmap.Config.HARDWARE
                else when (builder.options[Downsampler.DECODE_FORMAT]) {
                    PREFER_RGB_565 -> Bitmap.Config.RGB_565
                    PREFER_ARGB_8888 -> Bitmap.Config.ARGB_8888
                    else -> Bitmap.Config.RGB_565
                }
                builder.into(target)
            }
        }

        @JvmStatic
        fun loadIntoLayout(manager: FragmentManager, url: String, layout: LinearLayout) {
            loadBitmaps(manager, url) {
                // Each page is bound to an ImageView in the layout. Existing ImageView children
                // may be reused, and new ones adjust their bounds to keep the page's aspect ratio.
                ViewInflaterInjector.inflateItems(layout, it, object : ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, Bitmap> {

                    override fun canReuse(view: View) = view is ImageView

                    override fun bindView(view: View, t: Bitmap) {
                        (view as ImageView).setImageBitmap(t)
                    }

                    override fun createView(inflater: LayoutInflater, parent: LinearLayout): View {
                        return AppCompatImageView(parent.context).apply {
                            adjustViewBounds = true
                        }
                    }

                })
            }
        }

        @JvmStatic
        fun loadIntoRecyclerView(manager: FragmentManager, url: String, view: RecyclerView) {
            loadBitmaps(manager, url) {
                // Pages are shown only after they all arrive; the adapter is replaced on each
                // load.
                view.adapter = LongImageRecyclerAdapter(it)
            }
        }

        fun loadBitmaps(manager: FragmentManager, url: String, onLoaded: (List<Bitmap>) -> Unit) {
            with(Fragment()) {
                manager.beginTransaction().add(this, null).commitNowAllowingStateLoss()
                val target = object : PagedBitmapTarget(1000) {
                    override fun onPagesLoaded(pages: List<Bitmap>) {
                        onLoaded(pages)
                        FragmentUtils.removeSelf(this@with)
                    }
                }
                manager.beginTransaction().add(TargetFragment(target), null).commitNowAllowingStateLoss()
                val builder = requestManagerFor().downloadOnly().load(url)
                builder.dontAnimate()
                builder.withDefaultTransition()
                // Memory caching is skipped, while DATA keeps the downloaded source bytes in the
                // disk cache.
                builder.skipMemoryCache(true)
                builder.dontTransform()
                // With PREFER_RGB_565 set here, the config below resolves to RGB_565 unless
                // hardware bitmaps are allowed on API 26 and above.
                builder.format(PREFER_RGB_565)
                builder.diskCacheStrategy(DiskCacheStrategy.DATA)

                target.config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builder.options[Downsampler.ALLOW_HARDWARE_CONFIG] == true)
                    Bitmap.Config.HARDWARE
                else when (builder.options[Downsampler.DECODE_FORMAT]) {
                    PREFER_RGB_565 -> Bitmap.Config.RGB_565
                    PREFER_ARGB_8888 -> Bitmap.Config.ARGB_8888
                    else -> Bitmap.Config.RGB_565
                }
                builder.into(target)
            }
        }
    }

    @SuppressLint("ValidFragment")
    class TargetFragment(private val callback: PagedBitmapTarget? = null) : Fragment() {

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // callback?.let {} yields Unit when a callback exists, so the removal is posted only
            // when the callback is null.
            callback?.let {} ?: AppTaskExecutor.postToMainThread {
                FragmentUtils.removeSelf(this@TargetFragment)
            }
        }

        override fun onDetach() {
            super.onDetach()
            // The pages belong to this Fragment, so they are recycled whenever it detaches.
            callback?.recyclePages()
        }

    }
}
