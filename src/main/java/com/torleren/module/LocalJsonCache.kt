/*
 * Stores one value per subclass in a file under filesDir, or under cacheDir when cacheDir is true,
 * converting it through the given JsonSerializer. Read or write failures are not thrown: the file
 * is logged and deleted, and load then returns null.
 */
package com.torleren.module

import android.content.Context
import com.torleren.util.LogDispatcher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

abstract class LocalJsonCache<T>(
    private val serializer: JsonSerializer<T>,
    val fileName: String,
    private val cacheDir: Boolean = false
) {
    companion object {
        const val TAG = "KW_LocalJsonModule"
    }

    fun clear(context: Context) {
        getFile(context).delete()
    }

    open fun getFile(context: Context, fileName: String = this.fileName): File {
        return File(if (cacheDir) context.cacheDir else context.filesDir, fileName)
    }

    fun load(context: Context): T? {
        var data: T? = null
        val file = getFile(context)
        // A missing file returns null without calling the serializer.
        if (file.exists()) {
            try {
                FileInputStream(file).use {
                    data = serializer.deserialize(it)
                }
            } catch (e: Exception) {
                data = null
                LogDispatcher.error(TAG, "loadFromLocalFile: $file, $serializer", e)
                file.delete()
            }
        }
        return data
    }

    fun save(context: Context, data: T) {
        val file = getFile(context)
        if (file.exists()) {
            file.delete()
        }
        // The old file is removed first and a failed write deletes the partial file, so load does
        // not meet leftovers from a failed save.
        try {
            file.createNewFile()
            FileOutputStream(file).use {
                serializer.serialize(it, data)
            }
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "loadFromLocalFile: $file, $serializer", e)
            file.delete()
        }
    }
}
