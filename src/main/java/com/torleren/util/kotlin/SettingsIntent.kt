package com.torleren.util.kotlin

import android.app.Activity

/**
 * Opens this app's settings screen [action] (e.g. the draw-over-apps permission) for a result.
 */
fun Activity.startAppSettingsForResult(action: String, requestCode: Int) =
    startActivityForResult(appSettingsIntent(this, action), requestCode)
