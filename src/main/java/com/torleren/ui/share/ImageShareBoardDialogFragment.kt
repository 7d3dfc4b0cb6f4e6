/*
 * Shows a share board for a picture that the hosting BasePictureShareActivity renders, and sends
 * each choice down one of three paths. Saving and the native chooser add a FileExportFragment,
 * which writes the PNG through PngBitmapExporter and reports success and a Uri to a callback.
 * WEIXIN takes the same export path but then targets one fixed activity. Other platforms skip the
 * fragment: the PNG is written straight into a cache file and handed to the ShareService with the
 * inherited shareCallback. A successful share dismisses the board, and dismissing also finishes
 * the host activity.
 */
package com.torleren.ui.share

import com.torleren.socialSdk.ShareService
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.app.ServiceLocator
import com.torleren.component_base.R
import com.torleren.socialSdk.SharePlatform
import com.torleren.util.FileUriHelper
import com.torleren.util.mediaStore.FileExportFragment
import java.io.File
import java.io.FileOutputStream

open class ImageShareBoardDialogFragment : AbsShareBoardDialogFragment() {

    /**
     * The service is resolved through ServiceLocator on first use, so save and native sharing
     * never touch the locator.
     */
    private val shareService by lazy(ShareServiceProvider)

    /**
     * The callback receives whether the export succeeded and the resulting Uri.
     * commitAllowingStateLoss lets the transaction go through even after state has been saved,
     * where commit would throw.
     */
    private fun showExportFragment(callback: Function2<Boolean, Uri?, Unit>) {
        val now = System.currentTimeMillis()
        val date = DateUtils.formatDateTime(
            requireContext(),
            now,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE
        )
        val filename = "图片分享 $date"
        val download = FileExportFragment.newInstance(
            PngBitmapExporter::class.java,
            null,
            title = filename,
            description = "",
            filename = "image_${now}.png"
        )
        download.setResultCallback(callback)
        childFragmentManager.beginTransaction()
            .add(download, "fileExport").commitAllowingStateLoss()
    }

    private fun getImageSource(): String {
        return ""
    }

    /**
     * Finishing the activity too means that closing the board ends the whole share screen, and
     * onShareSucceeded depends on this to leave after a share.
     */
    override fun dismiss() {
        super.dismiss()
        this.activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popupwindow_share_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.share_save).setOnClickListener {
            trackShareChannel("save_file")
            showExportFragment(SaveResultCallback(this))
        }

        // The cast yields null for any other host, so the background then keeps its layout value.
        val activity = this.activity as? BasePictureShareActivity
        if (activity?.isInProgress() == true) {
            view.setBackgroundColor(-0x33000001)
        }
    }

    override fun onShareSucceeded() {
        super.onShareSucceeded()
        dismiss()
    }

    override fun onShareRequested(platform: SharePlatform) {
        val activity = this.activity ?: return
        if (platform == SharePlatform.WEIXIN) {
            showExportFragment { success, data ->
                if (!success || data == null) return@showExportFragment
                val intent = FileUriHelper.createIntent(getImageSource(), data).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                // An explicit intent whose activity is not installed would throw on startActivity,
                // so this check makes the tap do nothing instead; success is not reported on this
                // path.
                val targets = activity.packageManager.queryIntentActivities(intent, 0)
                if (!targets.isNullOrEmpty()) {
                    startActivity(intent)
                }
            }
            // Returning here keeps WEIXIN off the synchronous cache-file path below.
            return
        }
        // 其他平台：先把图片写入缓存文件，再交给分享服务
        val writer = PngBitmapExporter()
        // prepare pulls the bitmap from the host activity, and the whole write happens on the
        // calling thread before sharing.
        writer.prepare(this, Bundle())
        // The cache file name is the current millisecond count, with no extension.
        val file = File(activity.cacheDir, System.currentTimeMillis().toString())
        // use closes the buffered stream after writeTo, so every byte reaches the file before it
        // is shared.
        FileOutputStream(file).buffered().use(writer::writeTo)
        shareService.shareFile(activity, file, platform, shareCallback)
    }

    override fun onPlatformNativeRequested() {
        val activity = this.activity ?: return
        // The chooser is launched before onShareSucceeded, which then dismisses the board and
        // finishes the activity.
        showExportFragment { success, data ->
            if (!success || data == null) return@showExportFragment
            activity.startActivity(
                Intent.createChooser(
                    FileUriHelper.createIntent(getImageSource(), data)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), getString(R.string.share_share))
            )
            onShareSucceeded()
        }
    }

    /**
     * Used by the save button. A successful save counts as a share and closes the board, while a
     * failure leaves it open.
     */
    private class SaveResultCallback(private val fragment: ImageShareBoardDialogFragment) :
        Function2<Boolean, Uri?, Unit> {
        override fun invoke(success: Boolean, data: Uri?) {
            if (success) fragment.onShareSucceeded()
        }
    }

    private object ShareServiceProvider : () -> ShareService {
        override fun invoke(): ShareService {
            return ServiceLocator.getLibDependency()
        }
    }
}
