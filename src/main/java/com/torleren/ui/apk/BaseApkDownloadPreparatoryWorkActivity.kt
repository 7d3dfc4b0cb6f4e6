/*
 * Makes every download pass two gates: the install-unknown-apps permission and the storage
 * permission from registerForExternalStoragePermission. requestInstall checks the first. If it is
 * granted, installLauncher asks for the second, which ends in performDownload or
 * onInstallPermissionDenied. If not, a dialog offers the unknown-sources settings screen, and
 * returning from it calls requestInstall again, so the check repeats. Both launchers are created
 * in property initializers, that is, before onCreate.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AlertDialog

import com.torleren.base.activity.StatisticsActivity
import com.torleren.util.kotlin.ActivityResultHelper
import com.torleren.util.kotlin.registerForExternalStoragePermission
import com.torleren.util.kotlin.appSettingsIntent

abstract class BaseApkDownloadPreparatoryWorkActivity : StatisticsActivity() {

    abstract val permissionMessage: String
    abstract fun onInstallPermissionDenied()

    //跳转设置的launcher
    private val settingsLauncher: ActivityResultLauncher<Unit> =
        ActivityResultHelper.register(this,
            ActivityResultContracts.StartActivityForResult(),
            {
                // Opens this app's page for installing unknown apps.
                appSettingsIntent(this, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            }) {
            // The result code is ignored; requestInstall checks the permission again instead.
            requestInstall()
        }

    //安装launcher
    @SuppressLint("MissingPermission")
    private val installLauncher: ActivityResultLauncher<Unit> =
        registerForExternalStoragePermission { isGranted ->
            if (isGranted) {
                performDownload()
            } else {
                onInstallPermissionDenied()
            }
        }

    /**
     * 下载并且安装apk
     */
    @RequiresPermission(
        allOf = [Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    abstract fun performDownload()

    /**
     * For example, on Android O with targetSdk 26 this returns canRequestPackageInstalls(); with
     * targetSdk 25 it returns true.
     */
    private fun canInstallPackages(): Boolean {
        //8.0以下直接尝试下载
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }
        //8.0以上如果app的targetSdk小于8.0，也直接下载
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O) {
            //8.0以上，targetSdk也大于8.0，进行权限判断
            return packageManager.canRequestPackageInstalls()
        }
        return true
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun showPermissionDialog() {
        // Every way out of the dialog either opens settings or reports a denial, including back
        // press and cancel through the cancel listener.
        AlertDialog.Builder(this)
            .setMessage(permissionMessage)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                settingsLauncher.launch()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                onInstallPermissionDenied()
            }
            .setOnCancelListener {
                onInstallPermissionDenied()
            }
            .show()
    }

    /**
     * Entry point that subclasses call to start the permission checks that lead to
     * performDownload.
     */
    fun requestInstall() {
        if (canInstallPackages()) {
            installLauncher.launch()
        } else {
            showPermissionDialog()
        }
    }
}
