/*
 * Builds OkHttp request bodies and multipart parts for Retrofit calls, and holds the UTF-8 charset
 * and the JSON and octet-stream media types. The text and id helpers return null instead of an
 * empty value.
 */
package com.torleren.retrofitUtil

import android.content.Context
import android.net.Uri
import android.os.Build
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object RequestBodyUtils {
    /**
     * utf8编码。
     */
    @JvmField
    val UTF8: Charset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StandardCharsets.UTF_8 else
        Charset.forName("UTF-8")

    /**
     * 默认Json类型。
     */
    @JvmField
    val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()

    /**
     * 默认二进制类型。
     */
    private val OCTET_STREAM_MEDIA_TYPE = "application/octet-stream".toMediaType()

    /**
     * 获取默认二进制类型。
     */
    val octetStreamType: MediaType get() = OCTET_STREAM_MEDIA_TYPE

    /**
     * Maps an item to the integer id that joinIds writes.
     */
    interface IdProvider<T> { fun getId(item: T): Int }

    /**
     * 用`,`连接ids。
     */
    @JvmStatic
    fun <T> joinIds(values: List<T>?, getId: IdProvider<T>): String? {
        // A null or empty list gives null; ids 3, 5 and 8 give "3,5,8".
        return values?.takeIf { it.isNotEmpty() }
            ?.joinToString(",", transform = { getId.getId(it).toString() })
    }

    /**
     * The part's file name is the uri's last path segment. A uri with no segments gives index -1
     * and throws.
     */
    @JvmStatic
    fun createUriPart(context: Context, key: String, uri: Uri): MultipartBody.Part = MultipartBody.Part.createFormData(
        key,
        // 直接从uri中获取文件名。
        uri.pathSegments[uri.pathSegments.size - 1],
        UriRequestBody(context, uri)
    )

    /**
     * The content type comes from the file name's extension via URLConnection's file name map. An
     * unknown type falls back to octet-stream.
     */
    fun createFilePart(key: String, file: File): MultipartBody.Part = MultipartBody.Part.createFormData(
        key,
        file.name,
        file.asRequestBody(URLConnection.getFileNameMap().getContentTypeFor(file.name)?.toMediaTypeOrNull() ?: octetStreamType)
    )

    /**
     * 创建Text请求内容。
     *
     * @return 返回null，如果为null或size为0。
     */
    @JvmStatic
    fun createTextBody(content: String?): RequestBody? = content?.takeIf { it.isNotEmpty() }
        ?.run { toRequestBody(null) }
}
