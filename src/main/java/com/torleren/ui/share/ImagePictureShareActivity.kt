/*
 * Shows a shared image: the "preview" intent string is loaded with Glide as a bitmap into
 * ivContent, and the loaded bitmap is kept as previewBitmap, which the base class exposes through
 * getPreviewBitmap and getShareBitmap. Until loading succeeds the progress bar stays visible and
 * previewBitmap stays null; on failure a toast is shown instead.
 */
package com.torleren.ui.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ActivityImagePictureShareBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.getStringParam
import com.torleren.util.kotlin.setActivityContentAndBind

/**
 * 图片分享界面。
 */
@Route(path = "/view/shareImage")
class ImagePictureShareActivity : BasePictureShareActivity() {
    /**
     * Assigned first in onCreate, before the Glide request whose listener reads it.
     */
    private lateinit var binding: ActivityImagePictureShareBinding

    private val tag = "KW_ImagePictureShareA"

    /**
     * Null until onResourceReady runs, so callers of getPreviewBitmap must handle null.
     */
    private var previewBitmap: Bitmap? = null

    override fun getPreviewBitmap(): Bitmap? = previewBitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置布局并绑定控件。
        binding = setActivityContentAndBind(
            R.layout.activity_image_picture_share,
            ActivityImagePictureShareBinding::bind
        )
        // Whatever string the "preview" extra holds is handed to load() as given.
        val cache = intent.getStringParam("preview")
        // DiskCacheStrategy.ALL caches both source and decoded data; Int.MIN_VALUE equals Glide's
        // Target.SIZE_ORIGINAL, so the image decodes at its own pixel size; disallowing hardware
        // config keeps the bitmap's pixels readable in software.
        this.requestManagerFor().asBitmap().load(cache)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Int.MIN_VALUE)
            .disallowHardwareConfig()
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    ToastUtil.show(this@ImagePictureShareActivity, R.string.toast_imagePictureShare_failed)
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogDispatcher.info(tag, "onResourceReady: ")
                    // The progress bar is hidden only here, so after a failure it stays visible.
                    binding.pbProgressBar.isVisible = false
                    previewBitmap = resource
                    // Returning false lets Glide still place the bitmap into ivContent.
                    return false
                }
            })
            .into(binding.ivContent)
    }
}
