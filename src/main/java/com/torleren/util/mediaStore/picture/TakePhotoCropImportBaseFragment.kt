package com.torleren.util.mediaStore.picture

import android.content.Intent
import android.net.Uri

class TakePhotoCropImportBaseFragment : AbsCropImportBaseFragment() {

    private companion object {
        // Held outside the instance: createContract() is called from the superclass
        // constructor, before instance properties are initialized.
        private val contract = object : AbsCropImportContract() {
            override fun buildCropIntent(headImageSelectUri: Uri): Intent {
                return Intent("android.media.action.IMAGE_CAPTURE")
                    .apply {
                        // The camera writes its picture to this cache-file Uri.
                        putExtra("output", headImageSelectUri)
                    }
            }
        }
    }

    override fun createContract(): AbsCropImportContract {
        // Every fragment shares this one contract; it keeps only the output Uri of the last launch.
        return contract
    }
}
