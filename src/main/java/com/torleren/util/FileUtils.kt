package com.torleren.util

import android.webkit.MimeTypeMap

object FileUtils {
    /** The MIME type that the file name's extension names, or "" when it names none. */
    @JvmStatic
    fun mimeTypeOf(fileName: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName).lowercase()).orEmpty()
}
