package com.torleren.util.mediaStore

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.torleren.util.ToastUtil

/**
 * 申请权限后导入文件：权限都已授予时直接导入，否则先申请；被拒绝时提示并回调空结果。
 *
 * @param requestPermission 请求的权限
 */
abstract class BasePermissionFileImportFragment<T>(private val requestPermission: Array<String>) :
    BaseFileImportFragment<T>() {

    open val requestCode: Int = 20

    /** 权限对应的来源名称（提示用） */
    open fun getTitle(): String = ""

    /** 权限已授予后打开选择页 */
    open fun launchPicker() {}

    open fun attachImportFragment() = launchPicker()

    override fun startImport() {
        val context = requireContext()
        if (requestPermission.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            attachImportFragment()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(requestPermission, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != this.requestCode) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            attachImportFragment()
        } else {
            ToastUtil.show(context, "没有${getTitle()}权限")
            deliverResult(null)
        }
    }
}
