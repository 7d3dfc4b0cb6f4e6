/*
 * Launches the system document picker for a MIME type taken from the fragment arguments and hands
 * the chosen Uri, or null, to deliverResult. The constructor passes the external storage read and
 * write permissions to the base class, which calls launchPicker. The companion builds the
 * arguments bundle. The nested contract turns the MIME type into a chooser intent and turns the
 * reply into a Uri.
 */
package com.torleren.util.mediaStore

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.base.fragment.BaseFragment

/**
 * 打开一个系统文档Uri页面
 */
open class FileImportUriFragment : BasePermissionFileImportFragment<Uri>(
    arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
) {

    /**
     * 文件选择器
     */
    private val filePicker: ActivityResultLauncher<String> = registerForActivityResult(ChooseFileContract()) {
        deliverResult(it)
    }

    override val requestCode = 21

    final override fun launchPicker() {
        val mimeType = arguments?.getString(MIME_TYPE_ARG)
        // A missing or blank MIME type skips the picker but still reports a null result, through
        // postAction rather than inline.
        if (mimeType.isNullOrBlank()) {
            // TODO 真的会有可能这么设计么？
            postAction { deliverResult(null) }
            return
        }

        filePicker.launch(mimeType)
    }

    internal class ChooseFileContract : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, mimeType: String?): Intent =
            Intent().apply {
                // 打开文件选择器
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    action = Intent.ACTION_GET_CONTENT
                    type = mimeType
                } else {
                    action = Intent.ACTION_OPEN_DOCUMENT
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = mimeType
                }
            }.let {
                Intent.createChooser(it, "选择要导入的文件")
            }

        /**
         * The result code is ignored, so a cancelled pick reaches the caller as a null intent or
         * null data.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
    }

    override fun getTitle(): String = "存储卡"

    companion object {
        const val MIME_TYPE_ARG = "mimeType"

        fun createArguments(mimeType: String): Bundle =
            Bundle().apply {
                putString(MIME_TYPE_ARG, mimeType)
            }

        fun newInstance(mimeType: String): FileImportUriFragment =
            FileImportUriFragment().apply {
                arguments = createArguments(mimeType)
            }
    }
}
