/*
 * Full-screen viewer for one image URL passed as an extra, with a toolbar, shadow and save button
 * that a tap on the photo shows or hides. Hiding them also switches the window to immersive full
 * screen. A system UI listener shows them again when the navigation bar comes back, so the
 * controls and the bars stay in step. The save button fetches the URL as a file through Glide and
 * passes it to PhotoExportTarget, which reads titleText from this activity.
 */
package com.torleren.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ActivityPhotoViewBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.getStringParam
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.util.kotlin.hasAllFlags
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.view.WindowInsetsHelper
import com.torleren.viewModel.normalizeUrl

@Route(path = "/view/photo")
class PhotoViewActivity : BaseActivity() {

    private lateinit var binding: ActivityPhotoViewBinding

    private val titleLazy = lazy { intent.getStringParam("title") }
    private val urlLazy = lazy { intent.getStringParam("url") }

    /**
     * Internal so PhotoExportTarget can use it in the export name; null when the extra is absent.
     */
    internal val titleText: String? by titleLazy
    private val url by urlLazy

    /**
     * Visible uses only layout-fullscreen, so content draws under the status bar while the bars
     * show; hidden hides the status and navigation bars in immersive mode, where a swipe brings
     * them back.
     */
    private fun setControlsVisible(visible: Boolean) {
        binding.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivShadow.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivSave.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                    .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                    .or(View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 28 and above, lets content extend into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        super.onCreate(savedInstanceState)
        binding = setActivityContentAndBind(R.layout.activity_photo_view, ViewBinder)
        WindowInsetsHelper.adjustTopMargin(binding.toolbar)
        WindowInsetsHelper.adjustBottomMargin(binding.ivShadow)
        setTitle(titleText)
        with(binding.ivPhoto) {
            val defaultImage = if (R.drawable.video_detail_recommend != 0) {
                ContextCompat.getDrawable(context, R.drawable.video_detail_recommend)
            } else {
                null
            }
            // The image is loaded only when hasAliveActivity() returns false; otherwise ivPhoto is
            // left as inflated.
            if (!hasAliveActivity()) {
                // URLs that are null, blank or contain '?' skip Glide and show the default
                // drawable.
                if (null != url && url!!.isNotBlank() && !url!!.contains("?")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The transition name equals the URL, so a shared-element transition from
                        // a view with the same name can match it.
                        transitionName = url
                    }

                    requestManagerFor()
                        .asDrawable()
                        .load(normalizeUrl(url))
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .run {
                            // Rounded views get a center crop; power save mode gets the default
                            // transition; otherwise a 500 ms cross-fade is used.
                            if (this@with is RoundedImageView) {
                                centerCrop().withDefaultTransition()
                            } else if (PowerSaveModeHelper.isPowerSaveMode(context)) {
                                withDefaultTransition()
                            } else {
                                transition(DrawableTransitionOptions.withCrossFade(500))
                            }
                        }.run {
                            // With adjustViewBounds, request the original size so the view can
                            // size itself from the real image.
                            if (adjustViewBounds) override(Target.SIZE_ORIGINAL) else this
                        }
                        .into(this)
                } else {
                    setImageDrawable(defaultImage)
                }
            }
        }

        setControlsVisible(true)
        binding.ivPhoto.setOnClickListener {
            setControlsVisible(!(binding.toolbar.visibility == View.VISIBLE))
        }
        window.decorView.run {
            // When the system clears HIDE_NAVIGATION, for example after the user swipes the bars
            // in, the controls come back; while the flag is set they stay hidden.
            setOnSystemUiVisibilityChangeListener { visibility ->
                setControlsVisible(!visibility.hasAllFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
            }
        }
        binding.ivSave.setThrottledClickListener {
            val progressDialog = ProgressDialog(this).apply { show() }
            // Glide downloads the file; the target dismisses the dialog on both success and
            // failure.
            requestManagerFor()
                .asFile()
                .load(url)
                .into(PhotoExportTarget(progressDialog, this))
        }
    }
}
