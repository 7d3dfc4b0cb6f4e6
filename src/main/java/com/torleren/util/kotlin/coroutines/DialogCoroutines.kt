package com.torleren.util.kotlin.coroutines

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shows the dialog while [block] runs, and dismisses it when [block] ends or fails. */
suspend fun <T> Dialog.withDialog(block: suspend () -> T): T {
    show()
    try {
        return block()
    } finally {
        dismiss()
    }
}

/** Shows the dialog and runs [block] in the dialog's scope on the main thread; the dialog goes when [block] ends or fails. */
fun Dialog.launchWithDialog(block: suspend CoroutineScope.() -> Unit): Job {
    show()
    return dialogScope().launch {
        try {
            block()
        } finally {
            dismiss()
        }
    }
}
