package com.torleren.util.mediaStore.picture

import android.content.Intent
import android.net.Uri

/**
 * 从相册选图并裁剪（API 19 以下）
 */
class PictureCropImportBaseFragment : AbsCropImportBaseFragment() {

    private companion object {
        private val contract = object : AbsCropImportContract() {
            override fun buildCropIntent(headImageSelectUri: Uri): Intent =
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .putExtra("crop", "true")
                    .putExtra("aspectX", 1)
                    .putExtra("aspectY", 1)
                    .putExtra("output", headImageSelectUri)
        }
    }

    override fun createContract(): AbsCropImportContract = contract
}
