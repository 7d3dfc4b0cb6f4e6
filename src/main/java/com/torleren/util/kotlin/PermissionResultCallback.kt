/*
 * Result callback for a permission request that ignores the result value, rechecks the permissions
 * itself and routes to one of three handlers.
 */
package com.torleren.util.kotlin

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import permissions.dispatcher.PermissionUtils

internal class PermissionResultCallback<T>(private val context: () -> Activity, private val permissions: Array<String>, private val onAgree: () -> Unit, private val onDenied: () -> Unit, private val onNeverAskAgain: () -> Unit) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T?) {
        // All granted goes to onAgree. A rationale that can still be shown counts as a plain
        // denial. Anything else goes to onNeverAskAgain.
        when {
            PermissionUtils.hasSelfPermissions(context(), *permissions) -> onAgree()
            PermissionUtils.shouldShowRequestPermissionRationale(context(), *permissions) -> onDenied()
            else -> onNeverAskAgain()
        }
    }
}
