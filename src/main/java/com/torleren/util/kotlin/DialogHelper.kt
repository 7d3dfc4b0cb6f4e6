package com.torleren.util.kotlin

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torleren.util.PermissionRationale

/**
 * The dialogs of a permission request: why it is needed, what follows a refusal, and where to
 * allow it once the system no longer asks.
 */
object DialogHelper {

    /**
     * OK goes on with the request, Cancel drops it.
     */
    fun showRationale(activity: Activity, @StringRes message: Int, rationale: PermissionRationale) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> rationale.proceed() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> rationale.cancel() }
            .show()
    }

    fun showDenied(activity: Activity, @StringRes message: Int, positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener) {
        showDenied(activity, activity.getString(message), positive, negative)
    }

    /**
     * OK runs [positive] (usually asking again), Cancel runs [negative].
     */
    fun showDenied(activity: Activity, message: String, positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, positive)
            .setNegativeButton(android.R.string.cancel, negative)
            .show()
    }

    fun showNeverAskAgain(activity: Activity, @StringRes message: Int, positive: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, positive)
            .show()
    }
}
