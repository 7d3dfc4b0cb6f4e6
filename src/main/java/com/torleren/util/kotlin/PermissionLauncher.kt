/*
 * Wraps a multiple-permission request launcher as a Unit launcher that checks permissions before
 * asking. When every permission is already granted, launch reports straight to the callback. When
 * the system says an explanation should be shown, it asks the rationale handler first; otherwise
 * it starts the request at once. The contract always requests the fixed permission array given at
 * construction.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.torleren.util.PermissionRationale
import permissions.dispatcher.PermissionUtils

internal class PermissionLauncher(context: () -> Activity,
    permissions: Array<String>,
    launcher: ActivityResultLauncher<Array<String>>,
    callback: ActivityResultCallback<Map<String, Boolean>>,
    onRationale: (PermissionRationale) -> Unit,
    onDenied: () -> Unit) : ActivityResultLauncher<Unit>() {

    private val activityProvider = context
    private val permissions = permissions
    private val permissionLauncher = launcher
    private val callback = callback
    private val rationaleHandler = onRationale
    private val onDenied = onDenied

    override fun getContract(): ActivityResultContract<Unit, Map<String, Boolean>> {
        // A new contract object is built on every call; it ignores its Unit input and always
        // requests the stored permissions.
        val requestPermissions = ActivityResultContracts.RequestMultiplePermissions()

        return object : ActivityResultContract<Unit, Map<String, Boolean>>() {
            override fun createIntent(context: Context, input: Unit?): Intent {
                return requestPermissions.createIntent(context, permissions)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
                return requestPermissions.parseResult(resultCode, intent)
            }
        }
    }

    override fun unregister() {
        permissionLauncher.unregister()
    }

    override fun launch(input: Unit?, options: ActivityOptionsCompat?) {
        // The activity lambda is called at each launch, so the current activity is used rather
        // than one captured at construction.
        if (PermissionUtils.hasSelfPermissions(activityProvider(), *permissions)) {
            // On this path the callback gets null rather than a map of results, so callbacks must
            // accept null.
            callback.onActivityResult(null)
        } else {
            // The rationale is checked only when some permission is missing. The handler decides
            // the next step: proceed launches the same request with the original options, and
            // cancel calls onDenied without launching.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activityProvider(), *permissions)) {
                rationaleHandler(object : PermissionRationale {
                    override fun proceed() {
                        permissionLauncher.launch(permissions, options)
                    }

                    override fun cancel() {
                        onDenied()
                    }
                })
            } else {
                permissionLauncher.launch(permissions, options)
            }
        }
    }
}
