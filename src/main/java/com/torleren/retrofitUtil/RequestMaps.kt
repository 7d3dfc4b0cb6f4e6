/*
 * Copies headers, form fields, URL query parameters or non-file multipart parts into a map. Each
 * function writes into a map the caller passes, or into a new HashMap, and returns that map.
 * Because put overwrites, a duplicate name keeps only its last value.
 */
package com.torleren.retrofitUtil

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okio.Buffer
import java.util.HashMap

/**
 * 转换Headers为Map
 */
fun Headers.headersToMap(output: MutableMap<String, String> = HashMap(size)): Map<String, String> = output.apply {
    for (i in 0 until size) {
        put(name(i), value(i))
    }
}

/**
 * 转换FormBody的表单字段为Map
 */
fun FormBody.headersToMap(output: MutableMap<String, String> = HashMap(size)): Map<String, String> = output.apply {
    for (i in 0 until size) {
        put(name(i), value(i))
    }
}

/**
 * 转换HttpUrl中Query的内容为Map。
 */
fun HttpUrl.queryToMap(output: MutableMap<String, String?> = HashMap(querySize)): Map<String, String?> = output.apply {
    // A query parameter written without "=" has a null value.
    for (i in 0 until querySize) {
        put(queryParameterName(i), queryParameterValue(i))
    }
}

/**
 * [MultipartBody.body.contentType]为null为
 * [MultipartBody.Builder.addFormDataPart]
 */
fun MultipartBody.multipartToMap(output: MutableMap<String, String> = HashMap(size)): Map<String, String> {
    val buffer = Buffer()

    var filename: String
    parts.forEach {
        //跳过文件类型
        if (it.body.contentType() != null) return@forEach
        filename = ""
        with(it.headers?.get("Content-Disposition")) {
            if (this != null) {
                // 17 is the length of the form-data; name=" prefix. For form-data; name="age",
                // nameEnd is 20 and substring(17, 20) gives age; with a filename, the index of ";
                // filename=" minus 1 drops the closing quote.
                var nameEnd: Int = indexOf("; filename=")
                if (nameEnd < 0) {
                    nameEnd = length - 1
                } else nameEnd--
                filename = substring(17, nameEnd)
            }
        }
        it.body.writeTo(buffer)
        // readUtf8 drains the shared buffer, so each part starts from an empty buffer.
        val string = buffer.readUtf8()
        output[filename] = string
    }
    return output
}
