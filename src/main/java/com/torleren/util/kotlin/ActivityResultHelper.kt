package com.torleren.util.kotlin

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/**
 * Registers for an activity result where the input is made only when the launcher is launched.
 */
object ActivityResultHelper {

    fun <I, O> register(
        activity: ComponentActivity,
        contract: ActivityResultContract<I, O>,
        input: () -> I,
        callback: (O) -> Unit
    ): ActivityResultLauncher<Unit> {
        val launcher = activity.registerForActivityResult(contract) { callback(it) }
        return object : ActivityResultLauncher<Unit>() {
            override fun launch(unit: Unit?, options: ActivityOptionsCompat?) = launcher.launch(input(), options)
            override fun unregister() = launcher.unregister()
            override fun getContract(): ActivityResultContract<Unit, *> = throw UnsupportedOperationException()
        }
    }
}

/**
 * The settings screen [action] for this app (its package as the data).
 */
fun appSettingsIntent(context: Context, action: String): Intent =
    Intent(action, Uri.parse("package:" + context.packageName))
