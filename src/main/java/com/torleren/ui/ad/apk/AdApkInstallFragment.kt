/*
 * Adapts the generic APK install fragment to the ad flow by forwarding its install result to the
 * hosting AbsAdApkInstallActivity.
 */
package com.torleren.ui.ad.apk

import android.Manifest
import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresPermission
import com.torleren.ui.apk.ApkInstallFragment

class AdApkInstallFragment
@RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
@TargetApi(Build.VERSION_CODES.M)
constructor() : ApkInstallFragment() {

    companion object {
        @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        @TargetApi(Build.VERSION_CODES.M)
        fun newInstance(apkPath: Uri): AdApkInstallFragment = AdApkInstallFragment().apply {
            // Keeps any existing arguments and adds the Uri under the same key that
            // AbsAdApkInstallActivity uses for its intent extra.
            arguments = (arguments ?: Bundle()).also { it.putParcelable(AbsAdApkInstallActivity.EXTRA_APK_PATH, apkPath) }
        }
    }

    // If the host is not an AbsAdApkInstallActivity, the result is dropped without a call.
    override fun onInstallResult(granted: Boolean) {
        (requireActivity() as? AbsAdApkInstallActivity)?.onInstallPermissionResult(granted)
    }
}
