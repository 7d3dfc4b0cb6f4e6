/*
 * Requests external storage read and write permissions, then supplies the picture import fragment
 * that suits the device's API level.
 */
package com.torleren.util.mediaStore.picture

import android.Manifest
import android.net.Uri
import android.os.Build
import com.torleren.util.mediaStore.BaseFileImportFragment
import com.torleren.util.mediaStore.BasePermissionFileImportParentFragment

class PictureImportPermissionFragment :
    BasePermissionFileImportParentFragment<Uri>(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {

    override val requestCode = 21

    override fun getTitle(): String = "存储卡"

    override fun getImportFragment(): BaseFileImportFragment<Uri>? {

        val fragment =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PictureCropImportV19Fragment()
            } else {
                PictureCropImportBaseFragment()
            }
        // Sharing the Bundle lets the child read the options passed to this fragment.
        fragment.arguments = arguments
        return fragment
    }
}
