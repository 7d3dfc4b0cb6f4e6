/*
 * Writes the bitmap of the parent ImageHitDialogFragment as a PNG for the export flow; prepare
 * must succeed first, since writeTo uses the bitmap it captures.
 */
package com.torleren.util.webview

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torleren.util.mediaStore.StreamWriter
import java.io.OutputStream

class BitmapExportSource:StreamWriter {


    private lateinit var bitmap:Bitmap

    override fun prepare(host: Fragment, arg: Bundle?): Boolean {
        super.prepare(host, arg)
        // False if the parent is not that dialog or it has no bitmap yet.
        return (host.parentFragment as? ImageHitDialogFragment)?.bitmap?.let{
            bitmap = it
        } != null
    }

    override fun writeTo(stream: OutputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
    }
}
