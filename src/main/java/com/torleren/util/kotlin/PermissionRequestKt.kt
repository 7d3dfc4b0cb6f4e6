/*
 * Registers a multiple-permission request for an activity or a fragment. Both versions do the same
 * three things: build a callback with the permissions and the agree, denied and never-ask-again
 * handlers; register it with RequestMultiplePermissions; and wrap the result with the rationale
 * and denied handlers. As with any registerForActivityResult call, registration must happen before
 * the owner is started.
 */
package com.torleren.util.kotlin

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.torleren.util.PermissionRationale

fun ComponentActivity.registerForPermission(
    permissions: Array<String>,
    onRationale: (PermissionRationale) -> Unit,
    onAgree: () -> Unit,
    onDenied: () -> Unit,
    onNeverAskAgain: () -> Unit
): ActivityResultLauncher<Unit> {
    val getContext = { this }

    // The same callback instance goes both to the registration and to the returned launcher.
    val callback = PermissionResultCallback<Map<String, Boolean>>(getContext, permissions, onAgree, onDenied, onNeverAskAgain)

    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)
    return PermissionLauncher(getContext, permissions, launcher, callback, onRationale, onDenied)
}

fun Fragment.registerForPermission(
    permissions: Array<String>,
    onRationale: (PermissionRationale) -> Unit,
    @SuppressLint("MissingPermission")
    onAgree: () -> Unit,
    onDenied: () -> Unit,
    onNeverAskAgain: () -> Unit
): ActivityResultLauncher<Unit> {
    // requireActivity is deferred inside a lambda so that registering from a field initializer,
    // before the fragment is attached, does not throw.
    val getContext = { requireActivity() }

    val callback = PermissionResultCallback<Map<String, Boolean>>(getContext, permissions, onAgree, onDenied, onNeverAskAgain)

    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)
    return PermissionLauncher(getContext, permissions, launcher, callback, onRationale, onDenied)
}
