package com.torleren.base.activity

import android.app.Dialog
import com.growingio.android.sdk.autoburry.VdsAgent

abstract class DataProxyActivity : StatisticsActivity() {

    override fun onStart() {
        super.onStart()
        // Runs on every onStart. Dismissing the dialog finishes the activity.
        createDialog().also {
            it.setOnDismissListener { finish() }
            it.show()
            VdsAgent.showDialog(it)
        }

    }

    abstract fun createDialog(): Dialog
}
