package com.torleren.util.mediaStore.picture

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.util.FileUriHelper
import com.torleren.util.mediaStore.BaseFileImportFragment
import java.io.File

/**
 * 取得图片后交给系统裁剪页，裁剪结果写入缓存文件并回调其 Uri。
 */
abstract class AbsCropImportV19Fragment : BaseFileImportFragment<Uri>() {

    private val cropLauncher = registerForActivityResult(CropContract()) { deliverResult(it) }

    /** 裁剪图片 */
    fun startCrop(source: Uri) {
        val output = requireContext().let { FileUriHelper.getUriForFile(it, File(it.cacheDir, "crop_${System.currentTimeMillis()}.png")) }
        cropLauncher.launch(AbsCropImportBaseFragment.Params(arguments?.getBundle(AbsCropImportBaseFragment.cropParamKey), output) to source)
    }

    private class CropContract : ActivityResultContract<Pair<AbsCropImportBaseFragment.Params, Uri>, Uri?>() {
        private var output: Uri? = null

        override fun createIntent(context: Context, input: Pair<AbsCropImportBaseFragment.Params, Uri>): Intent {
            output = input.first.headImageSelectUri
            return Intent("com.android.camera.action.CROP")
                .setDataAndType(input.second, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .apply { clipData = ClipData.newRawUri(null, input.first.headImageSelectUri) }
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("return-data", false)
                .putExtra("output", output)
                .apply { input.first.cropParam?.let(::putExtras) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data ?: output else null
    }

    companion object {
        /** 导入前暂存图片的缓存文件 */
        @JvmStatic
        fun getCacheFile(context: Context): File = File(context.cacheDir, "import_picture.png")
    }
}
