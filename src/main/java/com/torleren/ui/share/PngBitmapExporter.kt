/*
 * Supplies PNG bytes of the host activity's share bitmap. prepare must return true before writeTo
 * runs; writeTo compresses into the given stream and flushes, leaving closing to the caller.
 */
package com.torleren.ui.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torleren.util.mediaStore.StreamWriter
import java.io.OutputStream

/**
 * 分享图片导出器
 */
class PngBitmapExporter : StreamWriter {

    private lateinit var bitmap: Bitmap

    override fun prepare(host: Fragment, arg: Bundle?): Boolean {
        super.prepare(host, arg)
        val bitmap = (host.activity as? BasePictureShareActivity)?.getShareBitmap()
        // The result is false when the host is not a BasePictureShareActivity or has no bitmap.
        return if (bitmap != null) {
            this.bitmap = bitmap
            true
        } else {
            false
        }
    }

    override fun writeTo(stream: OutputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
    }
}
