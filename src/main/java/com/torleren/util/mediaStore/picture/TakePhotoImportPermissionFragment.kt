/*
 * Asks for the camera permission, titled 相机, and supplies a photo crop-and-import fragment: the
 * V19 variant from API 19 (KitKat) on, the base variant below.
 */
package com.torleren.util.mediaStore.picture

import android.Manifest
import android.net.Uri
import android.os.Build
import com.torleren.util.mediaStore.BaseFileImportFragment
import com.torleren.util.mediaStore.BasePermissionFileImportParentFragment

/**
 * 【拍照】文件导入权限申请
 */
internal class TakePhotoImportPermissionFragment : BasePermissionFileImportParentFragment<Uri>(arrayOf(Manifest.permission.CAMERA)) {

    override fun getTitle(): String = "相机"

    override fun getImportFragment(): BaseFileImportFragment<Uri>? =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) TakePhotoCropImportV19Fragment() else TakePhotoCropImportBaseFragment()).apply {
            // The child gets this fragment's own arguments Bundle, so the import options the
            // caller set here reach the fragment that does the work.
            arguments = this@TakePhotoImportPermissionFragment.arguments
        }
}
