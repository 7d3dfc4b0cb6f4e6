/*
 * Wraps an optional dialog as a no-argument function that dismisses it; a null dialog is ignored.
 */
package com.torleren.ui.liveDetail

import android.content.DialogInterface

internal class ProgressDismisser(private val progressDialog: DialogInterface?) :
    () -> Unit {

    override fun invoke() {
        dismissDialog()
    }


    fun dismissDialog() {
        progressDialog?.dismiss()
    }
}
