/*
 * Launches the message center with the current badge event and reduces the screen's result to
 * either RESULT_OK or RESULT_CANCELED for the caller.
 */
package com.torleren.ui.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.ui.messages.MessageCenterActivity

class MessageCenterContract : ActivityResultContract<MainNotifyBadgeRefreshEvent, Int>() {
    override fun createIntent(context: Context, input: MainNotifyBadgeRefreshEvent?): Intent {
        return MessageCenterActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        // Any result code other than RESULT_OK, including custom codes, collapses to
        // RESULT_CANCELED (0).
        return if (resultCode == Activity.RESULT_OK) Activity.RESULT_OK else Activity.RESULT_CANCELED
    }
}
