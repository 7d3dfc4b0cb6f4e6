/*
 * Adapts PolicyDeclareActivity to the Activity Result API. The launch takes no input, and the
 * result is true only for RESULT_OK, so backing out or any other code reads as false.
 */
package com.torleren.ui.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.ui.welcome.guide.PolicyDeclareActivity

class PolicyDeclareContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit?): Intent {
        return Intent(context, PolicyDeclareActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
