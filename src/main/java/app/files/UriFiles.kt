package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copy the contents of a URI (if readable) to a destination file
 *
 * @param context the context used to access content resolver
 * @param src the `URI` from which to read data
 * @param dest the file to write the data to
 * @return `true` if the copy succeeded, `false` otherwise
 */
fun copyUriToFile(context: Context, src: Uri?, dest: File): Boolean {
    // A null source cannot be read, so it is reported as a failed copy.
    if (src == null) {
        return false
    }

    if (!hasSupportedScheme(src)) {
        return false
    }

    try {
        // The source is opened before dest, so an unopenable source leaves dest untouched. A
        // failure mid-copy leaves dest truncated and partly written, with false returned.
        ParcelFileDescriptor.AutoCloseInputStream(context.contentResolver.openFileDescriptor(src, "r")).use { `in` ->
            FileOutputStream(dest).use { out ->
                val buffer = ByteArray(8192)
                var c: Int
                // Copies in 8 KiB chunks until read returns -1 at end of stream.
                while (`in`.read(buffer).also { c = it } != -1) out.write(buffer, 0, c)
                out.flush()
            }
        }
        return true
    } catch (ioe: IOException) {
        return false
    }
}

/**
 * Check if a URI can be read from a given context.
 *
 * @receiver the context used to access a content resolver
 * @param src the `URI` to test
 * @return `true` if a stream to the given `URI` can be opened
 * `false` otherwise
 */
fun Context.isReadable(src: Uri?): Boolean {
    if (src == null) {
        return false
    }

    if (!hasSupportedScheme(src)) {
        return false
    }

    try {
        // Opening the descriptor is the whole test; it is closed at once.
        contentResolver.openFileDescriptor(src, "r").use {
            return true
        }
    } catch (ioe: IOException) {
        return false
    }

}

/**
 * Only file, content and android.resource URIs are opened. Any other scheme, or none, counts as
 * unreadable.
 */
private fun hasSupportedScheme(src: Uri): Boolean {
    return src.scheme == ContentResolver.SCHEME_FILE
            || src.scheme == ContentResolver.SCHEME_CONTENT
            || src.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
}
