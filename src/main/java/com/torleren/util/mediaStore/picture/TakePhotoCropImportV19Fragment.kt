package com.torleren.util.mediaStore.picture

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.torleren.util.FileUriHelper

/**
 * 拍照后裁剪
 */
class TakePhotoCropImportV19Fragment : AbsCropImportV19Fragment() {

    private var photo: Uri? = null

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = photo
        if (taken == true && uri != null) startCrop(uri) else deliverResult(null)
    }

    override fun startImport() {
        val uri = requireContext().let { FileUriHelper.getUriForFile(it, getCacheFile(it)) }
        photo = uri
        cameraLauncher.launch(uri)
    }
}
