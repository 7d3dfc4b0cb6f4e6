/*
 * Shows a dialog for one image, given by title and URL, that loads the image with Glide into the
 * cover view, keeps the decoded bitmap and offers view, save and share actions. Viewing and
 * sharing navigate by ARouter routes with the URL. Saving adds a FileExportFragment as a child,
 * whose BitmapExportSource reads this dialog's bitmap through parentFragment. Arguments must come
 * from newInstance.
 */
package com.torleren.util.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogWebviewImageHitBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.glide.GlideHelper
import com.torleren.util.mediaStore.FileExportFragment

class ImageHitDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "KW_ImageHitDialogF"

        /**
         * Opens the "/view/photo" route with the title and URL as string extras, so the photo page
         * gets the address rather than the bitmap decoded here.
         */
        private fun openPhotoPage(title: String?, url: String?, view: View) {
            ARouter.getInstance().build("/view/photo")
                .withString("title", title)
                .withString("url", url)
                .navigation()
        }

        /**
         * Passes the source URL under the "preview" key, so the share page gets the address, not
         * the bitmap loaded here.
         */
        private fun openSharePreview(src: String?, anchor: View) {
            ARouter.getInstance().build("/view/shareImage").withString("preview", src).navigation()
        }

        /**
         * Formats the current time for the export title and reuses the same millisecond value in
         * the file name, so both name the same moment.
         */
        private fun exportImage(fragment: ImageHitDialogFragment, view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            val text = DateUtils.formatDateTime(
                fragment.requireContext(),
                currentTimeMillis,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE
            )
            val exportFragment = FileExportFragment
                .newInstance(
                    BitmapExportSource::class.java,
                    null, "图片分享 $text", "",
                    "image_${currentTimeMillis}.png"
                ).apply {
                    setResultCallback(DismissOnExportCallback(fragment))
                }
            // Added as a child of this dialog so the export source finds the dialog as its
            // parentFragment; commitAllowingStateLoss avoids an exception if state is already
            // saved, at the cost of the transaction possibly being lost.
            fragment.childFragmentManager.beginTransaction()
                .add(exportFragment, "fileExport")
                .commitAllowingStateLoss()
        }

        fun newInstance(title: String, url: String): ImageHitDialogFragment {
            val fragment = ImageHitDialogFragment()
            // A fresh fragment has no arguments, so a new Bundle is created; onViewCreated reads
            // the same "title" and "url" keys.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString("title", title)
                putString("url", url)
            }
            return fragment
        }
    }

    /**
     * 若导出成功，则关闭对话框；
     */
    private class DismissOnExportCallback(private val fragment: ImageHitDialogFragment) :
        (Boolean, Uri?) -> Unit {
        /**
         * Adapts setResultCallback's function type. Only a successful export closes the dialog; a
         * failed one leaves it open so the user can try again.
         */
        override fun invoke(result: Boolean, uri: Uri?) {
            onExportResult(result, uri)
        }

        fun onExportResult(result: Boolean, uri: Uri?) {
            if (result) fragment.dismiss()
        }
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it.
     */
    private lateinit var binding: DialogWebviewImageHitBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWebviewImageHitBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Null until Glide delivers the image; BitmapExportSource.prepare returns false while it is
     * null.
     */
    var bitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title")
        val url = arguments?.getString("url")
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at full size rather than
        // at the cover view's size, and hardware config is disallowed so the bitmap stays a
        // software bitmap.
        GlideHelper.withSupportFragment(this)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Int.MIN_VALUE).disallowHardwareConfig()
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    ToastUtil.show(
                        this@ImageHitDialogFragment,
                        R.string.toast_imagePictureShare_failed
                    )
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // cover target after the toast.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogDispatcher.error(TAG, "onResourceReady: ")
                    this@ImageHitDialogFragment.bitmap = resource
                    // Returning false lets Glide still set the bitmap into ivCover.
                    return false
                }
            })
            .into(binding.ivCover)
        binding.apply {
            tvTitle.text = title
            tvPhotoShow.setOnClickListener {
                openPhotoPage(title, url, it)
            }
            tvSave.setOnClickListener {
                exportImage(this@ImageHitDialogFragment, it)
            }
            tvShare.setOnClickListener {
                openSharePreview(url, it)
            }
        }
    }
}
