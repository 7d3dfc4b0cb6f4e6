/*
 * Opens the system package installer for an APK as soon as the fragment is attached, then reports
 * the outcome. newInstance turns a file path into a Uri and stores it in the arguments. onAttach
 * reads that Uri back and calls installApk, which starts an ACTION_VIEW intent with the APK MIME
 * type and asks for a result. onActivityResult turns the installer's result into a boolean for
 * onInstallResult, which subclasses override; the base version does nothing.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresPermission
import androidx.core.content.FileProvider

import com.torleren.base.fragment.BaseFragment
import com.torleren.util.FileUriHelper

import java.io.File

open class ApkInstallFragment @TargetApi(23) @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES) constructor() : BaseFragment() {

    companion object {

        /**
         * Matched in onActivityResult to pick out the installer's result.
         */
        private const val INSTALL_REQUEST_CODE = 1

        /**
         * Despite the key name, the stored value is a Uri, not a path string.
         */
        const val ARG_APK_PATH = "apkPath"

        @TargetApi(23)
        @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        fun newInstance(context: Context, apkFilePath: String): ApkInstallFragment {
            val fragment = ApkInstallFragment()
            val arguments = fragment.arguments ?: Bundle()

            // Below Android N a plain file Uri is used; from N on, the file is shared through the
            // FileProvider authority, because file Uris cannot be passed to other apps there.
            val apkUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(File(apkFilePath))
            } else {
                FileProvider.getUriForFile(
                    context,
                    FileUriHelper.getAuthority(context).orEmpty(),
                    File(apkFilePath)
                )
            }

            arguments.putParcelable(ARG_APK_PATH, apkUri)

            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Grants read access on the Uri to every package with an activity that can resolve the intent,
     * on top of the flag set on the intent.
     */
    private fun grantUriPermissionToHandlers(intent: Intent, apkUri: Uri) {
        val resInfoList =
            requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireContext().grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    fun installApk(apkUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtra(Intent.EXTRA_RETURN_RESULT, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(apkUri, "application/vnd.android.package-archive")

            // Runs after setDataAndType, because the query matches handlers on the intent's data
            // and MIME type.
            grantUriPermissionToHandlers(intent, apkUri)
        } else {
            intent
                .setDataAndType(apkUri, "application/vnd.android.package-archive")
        }

        startActivityForResult(intent, INSTALL_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INSTALL_REQUEST_CODE) {
            // Any result other than RESULT_OK, including a cancel, is reported as false.
            onInstallResult(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without the argument, attaching does nothing.
        val apkUri = arguments?.getParcelable<Uri>(ARG_APK_PATH) ?: return
        installApk(apkUri)
    }

    /**
     * Hook for subclasses; the default ignores the result.
     */
    open fun onInstallResult(isSucceeded: Boolean) {

    }
}
