/*
 * Adapts a typed ActivityResultLauncher into one that takes Unit, so callers can launch without
 * passing an input. Each launch asks the input lambda for a fresh value and forwards it, with the
 * options, to the wrapped launcher. The exposed contract builds its Intent from that same lambda
 * and delegates result parsing to the caller's contract.
 */
package com.torleren.util.kotlin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

internal class ActivityResultCallerLauncher<I, O>(
    val launcher: ActivityResultLauncher<I>, val callerContract: ActivityResultContract<I, O>,
    input: () -> I) :
    ActivityResultLauncher<Unit>() {

    val inputProvider = input

    val resultContract by lazy {
        object : ActivityResultContract<Unit, O>() {
            override fun createIntent(context: Context, input: Unit?): Intent {
                return callerContract.createIntent(context, inputProvider())
            }

            override fun parseResult(resultCode: Int, intent: Intent?): O {
                return callerContract.parseResult(resultCode, intent)
            }
        }
    }

    override fun getContract(): ActivityResultContract<Unit, O> {
        return resultContract
    }

    override fun unregister() {
        launcher.unregister()
    }

    override fun launch(input: Unit?, options: ActivityOptionsCompat?) {
        // The Unit input is ignored, and the value comes from the provider at launch time rather
        // than at construction.
        launcher.launch(inputProvider(), options)
    }
}
