package com.torleren.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Sharing the app's files through its [FileProvider]. */
object FileUriHelper {

    /** The authority of the app's FileProvider, or null when the manifest declares none. */
    @JvmStatic
    fun getAuthority(context: Context): String? {
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return info.providers?.firstOrNull { it.name == FileProvider::class.java.name }?.authority
    }

    /** A content Uri of [file] from the app's FileProvider; with no authority, the package name is used instead. */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, getAuthority(context) ?: context.packageName, file)

    /** An intent that sends the image at [data], readable by the receiver, with [source] as its text. */
    @JvmStatic
    fun createIntent(source: String, data: Uri): Intent = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, data)
        .putExtra(Intent.EXTRA_TEXT, source)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
