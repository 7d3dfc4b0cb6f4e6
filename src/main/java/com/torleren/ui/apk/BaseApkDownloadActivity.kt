/*
 * Downloads an APK with FileDownloader into the external cache directory while a progress dialog
 * that the user cannot dismiss is shown. Once the download finishes, it validates the file and
 * hands it to ApkInstallFragment. performDownload builds the task from downloadUrl and attaches
 * DownloadListener. On completion the listener runs the suspending validateApk on the main scope,
 * then either adds the install fragment or deletes the file and shows a toast. On error it closes
 * the dialog and toasts the message. Subclasses supply the URL, the validation and the
 * FileDownloader.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi

import androidx.annotation.RequiresPermission

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.torleren.app.ProgressDialog
import com.torleren.lib_base.R
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.scopeOfMainSafe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * 下载apk的activity
 */
abstract class BaseApkDownloadActivity @TargetApi(23) @RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES) constructor() : BaseApkDownloadPreparatoryWorkActivity() {

    /**
     * 安装apk
     */
    @SuppressLint("MissingPermission")
    private fun showInstallFragment(apkFilePath: String) {
        // Committed right away, even after state is saved, so the fragment attaches and its
        // onAttach starts the installer now.
        supportFragmentManager.beginTransaction()
            .add(ApkInstallFragment.newInstance(this, apkFilePath), "apkInstall")
            .commitNowAllowingStateLoss()
    }

    class DownloadListener(
        private val dialog: ProgressDialog,
        private val activity: BaseApkDownloadActivity
    ) : FileDownloadSampleListener() {

        public override fun completed(task: BaseDownloadTask?) {
            super.completed(task)
            // The task path is a directory (setPath with true), so the file name is appended to
            // build the full APK path.
            val apkFilePath: String = task!!.path + File.separatorChar + task.filename
            // Validation suspends, so it runs in a coroutine; the dialog stays up until validation
            // ends and is then dismissed on both branches.
            activity.scopeOfMainSafe.launch(Dispatchers.Main) {
                val isValid = activity.validateApk(apkFilePath)
                if (isValid) {
                    activity.showInstallFragment(apkFilePath)
                } else {
                    // A file that fails validation is deleted.
                    File(apkFilePath).delete()
                    ToastUtil.show(activity, R.string.apkDownloader_validateFailed)
                }
                dialog.dismiss()
            }
        }

        public override fun error(task: BaseDownloadTask?, e: Throwable?) {
            super.error(task, e)
            RxJavaUtil.ignoreError(e)
            dialog.dismiss()
            ToastUtil.show(
                activity,
                activity.getString(R.string.apkDownloader_downloadFailed, e!!.message)
            )
        }

        public override fun progress(task: BaseDownloadTask?, soFar: Int, total: Int) {
            super.progress(task, soFar, total)
            // Progress and max are both set from each callback's reported byte counts.
            dialog.setProgress(soFar)
            dialog.setMax(total)
        }
    }

    abstract val downloadUrl: String?
    abstract suspend fun validateApk(apkFilePath: String): Boolean

    abstract val downloadTask: FileDownloader

    override fun performDownload() {
        // With no URL, no dialog is shown and nothing downloads.
        val downloadUrl = downloadUrl ?: return
        //正在下载的dialog
        val dialog = ProgressDialog(this)
        dialog.setMessage(getString(R.string.apkDownloader_downloading))
        // The dialog is not cancelable, so only the listener's dismiss calls close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        downloadTask
            .create(downloadUrl)
            .setPath(externalCacheDir!!.absolutePath, true)
            .setListener(DownloadListener(dialog, this))
            .start()
    }

}
