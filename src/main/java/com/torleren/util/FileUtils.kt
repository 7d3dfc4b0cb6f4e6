package com.torleren.util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

/** File helpers for downloads, caches and uploads. */
object FileUtils {

    /** The lower-case extension of a file name, path or url ("" when it has none); query and fragment are ignored. */
    @JvmStatic
    fun getExtension(path: String): String {
        val name = path.substringBefore('#').substringBefore('?').substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1).lowercase()
    }

    /** Joins the parts with the path separator. */
    @JvmStatic
    fun buildPath(vararg parts: String): String = parts.joinToString(File.separator)

    @JvmStatic
    fun mimeTypeOf(path: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path).ifEmpty { return null })

    /** Copies what [uri] holds into [target], replacing it. */
    @JvmStatic
    fun copyUriToFile(context: Context, uri: Uri, target: File) {
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
    }

    /** Deletes a file or a whole directory; true when nothing is left of it. */
    @JvmStatic
    fun delete(file: File?): Boolean = file == null || file.deleteRecursively() || !file.exists()

    /** Deletes what a directory holds and keeps the directory. */
    @JvmStatic
    fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The bytes that a file or a directory with everything in it takes, 0 for none. */
    @JvmStatic
    fun getDirSize(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}

/** The last segment of a path ("" for a null path or one that ends with '/'). */
val String?.fileName: String get() = this?.substringAfterLast('/').orEmpty()
