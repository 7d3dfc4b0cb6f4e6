/*
 * Saves a launcher image, named by the string in the "preview" argument, through
 * FileExportFragment. onAttach chooses the route. With no argument the fragment removes itself. On
 * Android Q and later it exports straight away. On older versions it first asks for external
 * storage permission, and the permission callback either exports or removes the fragment. Export
 * has Glide fetch the image as a File, wraps it in TempFileWriter arguments and adds the export
 * fragment as a child.
 */
package com.torleren.ui.welcome

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import androidx.activity.result.launch
import androidx.annotation.RequiresPermission
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.util.kotlin.registerForExternalStoragePermission
import com.torleren.util.mediaStore.FileExportFragment
import com.torleren.util.mediaStore.TempFileWriter
import java.io.File

@SuppressLint("MissingPermission")
class LauncherSaveFragment : BaseFragment() {

    /**
     * Registered at construction because activity-result launchers must exist before the fragment
     * is created; a denial removes this fragment without exporting.
     */
    private val permissionLauncher = registerForExternalStoragePermission {
        if (it) {
            startExport(requireArguments().getString("preview").toString())
        } else {
            FragmentUtils.removeSelf(this)
        }
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ]
    )
    private fun startExport(url: String) {
        this.requestManagerFor().asFile().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // now feeds both the readable title and the file name, so with now = 1234 the file
                // is named launcher_1234.png.
                val now = System.currentTimeMillis()
                val time = DateUtils.formatDateTime(
                    requireContext(),
                    now,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                )
                val extras = TempFileWriter.createArguments(resource)
                // commitAllowingStateLoss because the Glide callback can arrive after the host has
                // saved its state, where commit would throw.
                childFragmentManager.beginTransaction().add(
                    FileExportFragment.newInstance(
                        TempFileWriter::class.java,
                        extras,
                        "启动图 $time",
                        "",
                        "launcher_$now.png"
                    ), "fileExport"
                ).commitAllowingStateLoss()
            }

            // Nothing to release, since the File is handed off in onResourceReady and no view
            // shows a placeholder.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("preview").also {
            if (it == null) {
                // Removal goes through postIfAlive instead of happening directly inside onAttach.
                this.postIfAlive {
                    FragmentUtils.removeSelf(this@LauncherSaveFragment)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startExport(it)
            } else {
                permissionLauncher.launch()
            }
        }
    }

    companion object {
        fun newInstance(preview: String): LauncherSaveFragment {
            return LauncherSaveFragment().apply {
                arguments = Bundle().apply {
                    putString("preview", preview)
                }
            }
        }
    }
}
