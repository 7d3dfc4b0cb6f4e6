package com.torleren.util.mediaStore

import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A fragment without a view that saves a picture into the device's pictures: its [StreamWriter]
 * (made from the class given, with the arguments given) writes the file's bytes; then it removes
 * itself.
 */
class FileExportFragment : BaseFragment() {

    private var resultCallback: ((Boolean, Uri?) -> Unit)? = null

    /** Told whether the picture was saved, and its uri. */
    fun setResultCallback(callback: (Boolean, Uri?) -> Unit) {
        resultCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val writer = (Class.forName(args.getString(KEY_WRITER)!!).newInstance() as StreamWriter)
        if (!writer.prepare(this, args.getBundle(KEY_WRITER_ARGS))) {
            resultCallback?.invoke(false, null)
            FragmentUtils.removeSelf(this)
            return
        }
        val resolver = requireContext().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, args.getString(KEY_TITLE))
            put(MediaStore.Images.Media.DESCRIPTION, args.getString(KEY_DESCRIPTION))
            put(MediaStore.Images.Media.DISPLAY_NAME, args.getString(KEY_FILENAME))
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        CoroutineScopes.lifecycleScope(this).launch {
            val saved = withContext(Dispatchers.IO) {
                var inserted: Uri? = null
                try {
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
                        inserted = uri
                        resolver.openOutputStream(uri)?.use { writer.writeTo(it) }
                    }
                } catch (e: Exception) {
                    LogDispatcher.warn(TAG, "export failed", e)
                    inserted?.let { runCatching { resolver.delete(it, null, null) } }
                    null
                }
            }
            resultCallback?.invoke(saved != null, saved)
            FragmentUtils.removeSelf(this@FileExportFragment)
        }
    }

    companion object {
        private const val TAG = "KW_FileExportFragment"
        private const val KEY_WRITER = "writer"
        private const val KEY_WRITER_ARGS = "writerArgs"
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_FILENAME = "filename"

        fun newInstance(
            writer: Class<out StreamWriter>, writerArgs: Bundle?, title: String, description: String, filename: String
        ): FileExportFragment = FileExportFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_WRITER, writer.name)
                putBundle(KEY_WRITER_ARGS, writerArgs)
                putString(KEY_TITLE, title)
                putString(KEY_DESCRIPTION, description)
                putString(KEY_FILENAME, filename)
            }
        }
    }
}
