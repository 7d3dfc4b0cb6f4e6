package com.torleren.util.mediaStore.picture

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import com.torleren.util.mediaStore.BaseFileImportFragment

/**
 * 选择拍照或相册，取得图片后裁剪，回调裁剪后的图片 Uri；取消时回调空值。
 */
class CropPictureImportFragment : BaseFileImportFragment<Uri>() {

    override fun startImport() {
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                val fragment = if (which == 0) TakePhotoImportPermissionFragment() else PictureImportPermissionFragment()
                fragment.arguments = arguments
                fragment.resultCallback = { deliverResult(it) }
                childFragmentManager.beginTransaction().add(fragment, "importFragment").commit()
            }
            .setOnCancelListener { deliverResult(null) }
            .show()
    }

    companion object {
        /**
         * @param outputSize 裁剪输出的边长（像素），0 为不限
         */
        @JvmStatic
        fun newInstance(outputSize: Int): CropPictureImportFragment = CropPictureImportFragment().apply {
            arguments = Bundle().apply {
                if (outputSize > 0) {
                    putBundle(AbsCropImportBaseFragment.cropParamKey, Bundle().apply {
                        putInt("outputX", outputSize)
                        putInt("outputY", outputSize)
                    })
                }
            }
        }
    }
}
