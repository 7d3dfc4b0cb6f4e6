package com.torleren.base.activity

import android.app.Dialog
import com.growingio.android.sdk.autoburry.VdsAgent

abstract class DataProxyActivity : StatisticsActivity() {

    private var dialog: Dialog? = null

    override fun onStart() {
        super.onStart()
        // Runs on onStart unless the dialog is already showing. Dismissing the dialog finishes the activity.
        if (dialog?.isShowing == true) return
        dialog = createDialog().also {
            it.setOnDismissListener { finish() }
            it.show()
            VdsAgent.showDialog(it)
        }

    }

    abstract fun createDialog(): Dialog
}
