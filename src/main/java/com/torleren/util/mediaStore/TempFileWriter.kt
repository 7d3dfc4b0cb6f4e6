/*
 * A StreamWriter that copies an existing file, named in the bundle that createArguments builds,
 * and can delete it afterwards.
 */
package com.torleren.util.mediaStore

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.BufferedInputStream
import java.io.File
import java.io.OutputStream

class TempFileWriter : StreamWriter {

    private lateinit var tmpFile: File

    private var autoDelete = false

    /**
     * Returns false for a null bundle, a missing path, a directory or a file that does not exist.
     * writeTo should follow only a true result, because tmpFile is otherwise uninitialized.
     */
    override fun prepare(host: Fragment, arg: Bundle?): Boolean {
        super.prepare(host, arg)
        arg ?: return false
        val filePath = arg.getString(TMP_FILE_PATH_KEY) ?: return false
        tmpFile = File(filePath)
        if (tmpFile.isDirectory || !tmpFile.exists()) {
            return false
        }
        autoDelete = arg.getBoolean(AUTO_DELETE_KEY)

        return true
    }

    override fun writeTo(stream: OutputStream) {
        BufferedInputStream(tmpFile.inputStream()).use { it.copyTo(stream) }

        // The file is deleted after the copy, so a second writeTo call would find no file; the
        // result of delete is ignored.
        if (autoDelete) {
            tmpFile.delete()
        }
    }

    companion object {
        private const val TMP_FILE_PATH_KEY = "tmpFilePath"

        private const val AUTO_DELETE_KEY = "autoDeleteTmpFile"

        fun createArguments(tmpFile: File, autoDeleteTmpFile: Boolean = true): Bundle =
            Bundle().apply {
                putString(TMP_FILE_PATH_KEY, tmpFile.absolutePath)
                putBoolean(AUTO_DELETE_KEY, autoDeleteTmpFile)
            }
    }
}
