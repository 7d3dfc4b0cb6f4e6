/*
 * Asks the user to grant the draw-over-other-apps permission and, once it is granted, starts the
 * service intent that createIntent stored as an extra. The dialog sends the user to the system
 * overlay settings, and onActivityResult then rechecks the permission. The screen finishes on a
 * negative answer, on cancel and after returning from settings.
 */
package com.torleren.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.util.PropertyCache
import com.torleren.util.kotlin.startAppSettingsForResult

/**
 * Settings.canDrawOverlays and ACTION_MANAGE_OVERLAY_PERMISSION exist only from API 23.
 */
@RequiresApi(Build.VERSION_CODES.M)
class DrawOverlayPermissionRequestActivity : StatisticsActivity() {

    companion object {

        private const val EXTRA_SERVICE = "service"

        private const val REQUEST_OVERLAY = 1234

        val SHOULD_REQUEST_DRAW_OVERLAY: Boolean by PropertyCache<Boolean>()

        fun createIntent(context: Context, serviceIntent: Intent): Intent {
            return Intent(context, DrawOverlayPermissionRequestActivity::class.java).apply {
                putExtra(EXTRA_SERVICE, serviceIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限？")
            .setPositiveButton(android.R.string.yes) { _, _ ->
                startAppSettingsForResult(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, REQUEST_OVERLAY)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                finish()
            }
            .setOnCancelListener {
                finish()
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_OVERLAY) {
            // The permission is read from the system rather than from resultCode. The stored
            // service starts only if the permission is now granted, and the activity closes either
            // way.
            if (Settings.canDrawOverlays(this)) {
                startService(intent.getParcelableExtra(EXTRA_SERVICE))
            }
            finish()
        }
    }
}
