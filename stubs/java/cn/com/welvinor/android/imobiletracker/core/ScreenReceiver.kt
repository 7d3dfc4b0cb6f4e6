// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): the screen on/off receiver. Screen off sends the app's session to
// the background, screen on brings it back.
package cn.com.welvinor.android.imobiletracker.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> SessionTracker.onForegroundChanged(true)
            Intent.ACTION_SCREEN_OFF -> SessionTracker.onForegroundChanged(false)
        }
    }
}
