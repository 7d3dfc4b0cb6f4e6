/*
 * Imports one picture through a single activity launch: startImport picks a fresh PNG path in the
 * cache directory, the subclass's contract builds the intent around it, and the parsed Uri goes to
 * deliverResult.
 */
package com.torleren.util.mediaStore.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.util.mediaStore.BaseFileImportFragment
import java.io.File

abstract class AbsCropImportBaseFragment : BaseFileImportFragment<Uri>() {

    /**
     * This is registered in a property initializer because launchers must exist before the
     * fragment is created, so createContract runs during construction.
     */
    private val cropLauncher = registerForActivityResult(createContract(), ::deliverResult)

    override fun startImport() {
        // The millisecond timestamp gives each launch its own cache file name.
        val headImageSelectUri =
            Uri.fromFile(File(requireContext().cacheDir.path, "cache_${System.currentTimeMillis()}.png"))
        cropLauncher.launch(Params(arguments?.getBundle(cropParamKey), headImageSelectUri))
    }

    data class Params(val cropParam: Bundle?, val headImageSelectUri: Uri)

    abstract class AbsCropImportContract : ActivityResultContract<Params, Uri?>() {
        /**
         * createIntent sets this and parseResult reads it, so a later launch overwrites the path
         * of an earlier one.
         */
        private var outputUri: Uri? = null

        override fun createIntent(context: Context, input: Params): Intent {
            outputUri = input.headImageSelectUri
            return buildCropIntent(input.headImageSelectUri).apply {
                input.cropParam?.let(::putExtras)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A missing intent yields the supplied output Uri when the result is OK, else null.
            return intent?.data ?: outputUri?.takeIf { resultCode == Activity.RESULT_OK }
        }

        abstract fun buildCropIntent(headImageSelectUri: Uri): Intent
    }

    companion object {
        const val cropParamKey = "cropParam"
    }

    abstract fun createContract(): AbsCropImportContract
}
