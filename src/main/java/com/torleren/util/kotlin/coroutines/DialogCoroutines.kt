package com.torleren.util.kotlin.coroutines

import android.app.Dialog

/** Shows the dialog while [block] runs, and dismisses it when [block] ends or fails. */
suspend fun <T> Dialog.withDialog(block: suspend () -> T): T {
    show()
    try {
        return block()
    } finally {
        dismiss()
    }
}
