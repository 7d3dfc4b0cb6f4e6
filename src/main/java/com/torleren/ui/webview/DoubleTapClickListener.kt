/*
 * Shows a dialog with device info when two taps fall within the system double-tap timeout. It
 * works both as a View.OnClickListener and as a plain () -> Unit, and both entry points go through
 * handleTap.
 */
package com.torleren.ui.webview

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AlertDialog
import com.torleren.util.DeviceInfoHolder

class DoubleTapClickListener(private val context: Context) : View.OnClickListener, () -> Unit {

    private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    private var lastClickTime: Long = 0

    private fun getDoubleTapMessage(context: Context): String  {
        return DeviceInfoHolder.deviceInfo(context)
    }

    fun handleTap() {
        val currentTime = System.currentTimeMillis()
        // Suppose the timeout is 300 ms and taps come at 1000 and 1200. The first tap is recorded,
        // and the second, 200 ms later, opens the dialog. Because lastClickTime is not updated in
        // that branch, a further tap at 1250 also opens a dialog.
        if (currentTime - lastClickTime > doubleTapTimeout) {
            // 不是双击，更新上次点击时间
            lastClickTime = currentTime
        } else {
            // 双击操作
            AlertDialog.Builder(context)
                .setMessage(getDoubleTapMessage(context))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    // 对应点击事件的处理
    override fun onClick(v: View) {
        handleTap()
    }

    // 作为函数调用时的处理
    override fun invoke() {
        handleTap()
    }
}
