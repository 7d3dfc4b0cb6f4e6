/*
 * Picks an image with the system document picker and hands it to startCrop, or ends the import
 * with null when nothing is picked. On devices selected by isMeizuLegacy, the picked document is
 * first copied to a cache file and that file's Uri is used instead.
 */
package com.torleren.util.mediaStore.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.torleren.util.FileUriHelper
import com.torleren.util.FileUtils

@RequiresApi(Build.VERSION_CODES.KITKAT)
class PictureCropImportV19Fragment : AbsCropImportV19Fragment() {

    /**
     * The context is fetched lazily through requireContext, because the contract is built during
     * construction, before the fragment is attached.
     */
    private val pictureLauncher = registerForActivityResult(OpenDocumentContract(::requireContext), ::onPictureResult)

    override fun startImport() = pictureLauncher.launch(null)

    class OpenDocumentContract(private val contextProvider: () -> Context) :
        ActivityResultContract<Unit?, Uri?>() {

        /**
         * On Meizu devices below Android 10 the picked document is copied into a cache file
         * and handed on through [FileProvider].
         */
        private val isMeizuLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.BRAND.equals("Meizu", ignoreCase = true)

        override fun createIntent(context: Context, input: Unit?): Intent {
            val intent = Intent()
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            // Wrapping the intent in a chooser shows the app list on every pick instead of using a
            // default app.
            return Intent.createChooser(intent, "选择要导入的文件")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Any result other than RESULT_OK with data yields null.
            val file = (if (resultCode == Activity.RESULT_OK) intent?.data else null) ?: return null
            if (!isMeizuLegacy) {
                return file
            }
            val context = contextProvider()
            val cacheFile = AbsCropImportV19Fragment.getCacheFile(context)
            // The copy runs inside parseResult, before the result reaches onPictureResult.
            FileUtils.copyUriToFile(context, file, cacheFile)
            return FileUriHelper.getUriForFile(context, cacheFile)
        }
    }

    private fun onPictureResult(result: Uri?) {
        if (result == null) {
            deliverResult(null)
        } else {
            startCrop(result)
        }
    }
}
