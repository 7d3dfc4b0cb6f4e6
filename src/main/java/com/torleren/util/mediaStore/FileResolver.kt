/*
 * Saves bytes from a StreamWriter either as a new MediaStore entry or as a plain file. saveToUri
 * inserts a pending row, writes through the resolver stream and then clears the pending flag.
 * saveToFile writes directly and asks the media scanner to index the file. Both log an IOException
 * and return false.
 */
package com.torleren.util.mediaStore

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.torleren.util.LogDispatcher
import java.io.File
import java.io.IOException

/**
 * 文件保存
 */
class FileResolver {
    companion object {
        private const val LOG_TAG = "KW_FileResolver"

        /**
         * 通过ContentResolver插入并写入数据
         * @param contentValues 插入时使用的参数
         */
        fun saveToUri(
            context: Context,
            uri: Uri,
            contentValues: ContentValues,
            writer: StreamWriter
        ): Boolean {
            // The caller's ContentValues object is changed here and cleared later, so it does not
            // keep its original contents.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val resolver = context.contentResolver
            val insertUri = resolver.insert(uri, contentValues)
            LogDispatcher.info(LOG_TAG, "insertUri: $insertUri")
            insertUri ?: return false
            try {
                val fos = resolver.openOutputStream(insertUri)?.buffered() ?: return false
                fos.use {
                    writer.writeTo(it)

                    // Only IS_PENDING goes into the update, so the other columns stay as they were
                    // at insert time.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    // 此处为去标记待操作状态
                    resolver.update(insertUri, contentValues, null, null)
                }
                return true
            } catch (e: IOException) {
                LogDispatcher.error(LOG_TAG, "save: $insertUri", e)
            }
            // 删除失败时忽略
            try {
                resolver.delete(insertUri, null, null)
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * 写入文件并通知媒体扫描
         */
        fun saveToFile(context: Context, file: File, writer: StreamWriter): Boolean =
            try {
                val fos = file.outputStream().buffered()
                fos.use {
                    writer.writeTo(it)
                }

                val mIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mIntent.data = Uri.fromFile(file)
                context.sendBroadcast(mIntent)
                true
            } catch (e: IOException) {
                LogDispatcher.error(LOG_TAG, "save: $file", e)
                false
            }
    }
}
