package com.torleren.retrofitUtil

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.torleren.util.FileUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * 直接在请求时直接(基于InputStream)上传Uri文件。[contentType]根据[Uri]获取。例如用户选择的文件的Uri等，它能节约内存。
 *
 * @param context 上下文
 * @param uri uri
 */
class UriRequestBody(
    private val context: Context,
    private val uri: Uri
) : RequestBody() {

    /**
     * Opens a separate file descriptor only to measure it; if none can be opened, or the size is not
     * known, the base class's -1 (unknown length) is returned.
     */
    override fun contentLength(): Long = context.contentResolver.openAssetFileDescriptor(uri, "r")
        ?.use { descriptor -> descriptor.length } ?: super.contentLength()

    /**
     * Prefers the type DocumentFile reports, then the type derived from the Uri string, else null.
     */
    override fun contentType(): MediaType? {
        DocumentFile.fromSingleUri(context, uri)?.type?.toMediaTypeOrNull()?.let {
            return it
        }
        return FileUtils.mimeTypeOf(uri.toString())?.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // A fresh stream is opened on each write, so the body can be written more than once; a
        // null stream writes nothing.
        context.contentResolver.openInputStream(uri)?.source()?.use {
            sink.writeAll(it)
        }
    }
}
