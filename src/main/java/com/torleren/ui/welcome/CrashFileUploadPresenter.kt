/*
 * Gathers crash log files into one zip in the cache directory and uploads it under a generated
 * remote name. uploadCrashFile deletes any earlier zip, builds a new one with zipFiles, and passes
 * the path and zipFileName to the inherited uploadFile. If deleting or zipping fails, the
 * contract's onUploadFailed is called and no upload happens. requestUploadToken supplies the
 * debug-log token that the base uploader asks for.
 */
package com.torleren.ui.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.AppUploadToken
import com.torleren.bean.result.NetResult
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.formatTimestamp
import com.torleren.util.presenter.OssUploadPresenter
import com.torleren.util.presenter.UploadContract
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.copyTo

class CrashFileUploadPresenter(
    lifecycleOwner: LifecycleOwner, contract: UploadContract
) : OssUploadPresenter<UploadContract>(lifecycleOwner, contract) {

    private val tag = "KW_CrashFileUploadPresenter"

    /**
     * The name has the form debugLog/<yyyyMM>/<yyyyMMdd_HH_mm_ss>_<id>.zip, with a new timestamp
     * on each read. The slash in the date pattern groups uploads by month. Without a signed-in
     * user, the id is manufacturer_model_release, with characters such as : ? , @ # $ & ( ) | ; "
     * < > and backslash turned into underscores.
     */
    private val zipFileName: String
        get() {
            val nameSpace = "debugLog/"
            val currentDate =
                formatTimestamp(System.currentTimeMillis(), "yyyyMM/yyyyMMdd_HH_mm_ss")
            val currentUser = ServiceLocator.userHolder.currentUser()
            val uid = if (currentUser != null) {
                currentUser.uid.toString()
            } else {
                (android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL + "_" + android.os.Build.VERSION.RELEASE)
                    .replace(Regex("[\\\\:?,@#$&()|;\"<>]"), "_")
            }
            return "$nameSpace${currentDate}_${uid}.zip"
        }

    /**
     * The HashSet drops duplicate paths, and empty paths and missing files are skipped. Each entry
     * is named by file name only. Two files with the same name in different folders therefore
     * raise a ZipException, which is an IOException, and the method returns false.
     */
    private fun zipFiles(srcPaths: Array<String>, desFile: File): Boolean {
        val srcFiles = HashSet<File>()
        for (path in srcPaths) {
            if (!TextUtils.isEmpty(path)) {
                srcFiles.add(File(path))
            }
        }
        return try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(desFile))).use { out ->
                for (file in srcFiles) {
                    if (!file.exists()) {
                        continue
                    }
                    out.putNextEntry(ZipEntry(file.name))
                    BufferedInputStream(FileInputStream(file)).use {
                        it.copyTo(out, DEFAULT_BUFFER_SIZE)
                    }

                    out.flush()
                    out.closeEntry()
                }
                out.flush()
            }
            true
        } catch (e: IOException) {
            LogDispatcher.debug(tag, "zipCompress: ", e)
            false
        }
    }

    @SuppressLint("CheckResult")
    fun uploadCrashFile(context: Context, filePath: Array<String>) {
        // The fixed cache name is reused on each call, which is why an existing file must be
        // deleted first.
        val zipFile = File(context.cacheDir, "crashLog.zip")

        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                LogDispatcher.error(tag, "uploadCrashFile: 文件删除失败 ${zipFile.absolutePath}")
                mContract.onUploadFailed()
                return
            }
        }
        if (!zipFiles(filePath, zipFile)) {
            LogDispatcher.error(tag, "uploadCrashFile: 文件压缩失败 ${zipFile.absolutePath}")
            mContract.onUploadFailed()
            return
        }

        val zipPath = zipFile.absolutePath
        val zipFileName = zipFileName
        uploadFile(context, zipPath, zipFileName, 1)
    }

    /**
     * The base uploader calls this to get a token from the debug-log upload endpoint.
     */
    override fun requestUploadToken(): Single<NetResult<AppUploadToken>> {
        return ServiceLocator.uploadApi.getAppDebugLogUploadToken()
    }

}
