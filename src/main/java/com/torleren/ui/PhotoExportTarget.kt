/*
 * Receives the photo file that Glide downloads for saving and closes the progress dialog. It then
 * hands the file to a FileExportFragment with a display name and a time-stamped PNG file name.
 */
package com.torleren.ui

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.app.ProgressDialog
import com.torleren.util.mediaStore.FileExportFragment
import com.torleren.util.mediaStore.TempFileWriter
import java.io.File

class PhotoExportTarget(private val dialog: ProgressDialog, private val activity: PhotoViewActivity) :
    SimpleTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        dialog.dismiss()
        val now = System.currentTimeMillis()
        // Localized date and time; with a null titleText the display name starts with a space, as
        // " <date time>".
        val today: String = DateUtils.formatDateTime(
            activity,
            now,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE
        )


        // commitAllowingStateLoss lets the fragment be added even if the result arrives after the
        // activity saved its state; for example, now = 1700000000000 gives
        // photo_1700000000000.png.
        activity.supportFragmentManager
            .beginTransaction()
            .add(
                FileExportFragment.newInstance(
                    TempFileWriter::class.java,
                    TempFileWriter.createArguments(resource),
                    "${activity.titleText ?: ""} $today",
                    "",
                    "photo_$now.png"
                ),
                "fileExport"
            )
            .commitAllowingStateLoss()

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        dialog.dismiss()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
