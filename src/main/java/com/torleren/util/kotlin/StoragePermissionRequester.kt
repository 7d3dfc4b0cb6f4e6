/*
 * Builds the full storage read/write permission flow for an activity or a fragment on top of
 * registerForPermission and reports the outcome through a Boolean callback. The rationale dialog
 * receives the onRationale argument. Approval reports true. A plain denial shows a dialog that
 * offers a retry or reports false. Never-ask-again shows a final dialog that reports false. Each
 * variant returns the registered launcher, and the caller launches it to start the flow.
 */
package com.torleren.util.kotlin

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import com.torleren.lib_base.R

/**
 * 申请SDCard读写权限完整流程
 */
fun ComponentActivity.registerForExternalStoragePermission(callback: (isGranted: Boolean) -> Unit): ActivityResultLauncher<Unit> {
    // Placeholder that is replaced once the launcher exists. The denied dialog's retry button must
    // relaunch the very launcher that this call is still building.
    var onNeedRetry: () -> Unit = {}
    // The onRationale argument is handed to showRationale untouched.
    val launcher = registerForPermission(permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), onRationale = {
        DialogHelper.showRationale(this@registerForExternalStoragePermission, R.string.permissionRationale_sdCard, it)
    }, onAgree = {
        callback.invoke(true)
    }, onDenied = {
        DialogHelper.showDenied(
            this@registerForExternalStoragePermission,
            this@registerForExternalStoragePermission.getString(R.string.permissionDenied_sdCard),
            DialogInterface.OnClickListener { _, _ -> onNeedRetry() },
            DialogInterface.OnClickListener { _, _ -> callback.invoke(false) }
        )
    }, onNeverAskAgain = {
        DialogHelper.showNeverAskAgain(this@registerForExternalStoragePermission, R.string.permissionNeverAskAgain_sdCard, DialogInterface.OnClickListener { _, _ -> callback.invoke(false) })
    })
    // This is assigned before the launcher is returned, so it is set before any dialog can appear.
    // Retry therefore relaunches the same launcher rather than the empty placeholder.
    onNeedRetry = { launcher.launch() }
    return launcher
}

fun Fragment.registerForExternalStoragePermission(@SuppressLint("MissingPermission") callback: (isGranted: Boolean) -> Unit): ActivityResultLauncher<Unit> {
    var onNeedRetry: () -> Unit = {}
    // Each handler looks up the activity through requireActivity when it runs, so the activity is
    // taken at the moment a dialog is shown, not at registration.
    val launcher = registerForPermission(permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), onRationale = {
        DialogHelper.showRationale(this@registerForExternalStoragePermission.requireActivity(), R.string.permissionRationale_sdCard, it)
    }, onAgree = {
        callback.invoke(true)
    }, onDenied = {
        val activity = this@registerForExternalStoragePermission.requireActivity()
        DialogHelper.showDenied(
            activity,
            activity.getString(R.string.permissionDenied_sdCard),
            DialogInterface.OnClickListener { _, _ -> onNeedRetry() },
            DialogInterface.OnClickListener { _, _ -> callback.invoke(false) }
        )
    }, onNeverAskAgain = {
        DialogHelper.showNeverAskAgain(this@registerForExternalStoragePermission.requireActivity(), R.string.permissionNeverAskAgain_sdCard, DialogInterface.OnClickListener { _, _ -> callback.invoke(false) })
    })
    // Same late binding as the activity variant, so Retry relaunches this launcher.
    onNeedRetry = { launcher.launch() }
    return launcher
}
