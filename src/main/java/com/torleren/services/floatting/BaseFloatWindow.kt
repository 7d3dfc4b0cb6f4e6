/*
 * Puts a content view into a system overlay window that floats above other apps, and lets
 * subclasses react when it appears or goes away. The constructor fills layoutParams once.
 * setVisible then adds or removes contentView with those params, always on the main thread, and
 * calls onVisibilityChanged around each change. Subclasses provide contentView, and dismiss hides
 * the window through setVisible.
 */
package com.torleren.services.floatting

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import com.torleren.util.AppTaskExecutor

/**
 * 浮动窗口基类
 */
abstract class BaseFloatWindow(
    context: Context
) {
    /**
     * WindowManager，通过context获取
     */
    val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * WindowManager.LayoutParams
     */
    val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

    init {
        layoutParams.apply {
            // The window type depends on the API level: O and above use the overlay type, and M up
            // to N use the system alert type. Older releases use the phone type only when the
            // overlay permission is granted, and the toast type otherwise.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            } else {
                val packageManager = context.packageManager
                val permission =
                    packageManager.checkPermission("android.permission.SYSTEM_ALERT_WINDOW",
                        context.packageName)
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    WindowManager.LayoutParams.TYPE_PHONE
                } else {
                    WindowManager.LayoutParams.TYPE_TOAST
                }
            }
            format = PixelFormat.RGBA_8888
            // The window is not focusable, so keys keep going to the app underneath, and it is not
            // touch modal, so touches outside it pass to the windows behind.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            gravity = Gravity.START or Gravity.TOP

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val screenWidth = dm.widthPixels
            val screenHeight = dm.heightPixels
            // With START|TOP gravity, x and y are offsets from the top-left corner, so on a
            // 1080x1920 screen the window starts at x=1080, y=960: the right edge, vertical
            // middle.
            x = screenWidth
            y = screenHeight / 2
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * 获取contentView
     */
    abstract val contentView: View

    fun setContentClickListener(l: View.OnClickListener) {
        contentView.setOnClickListener(l)
    }

    /**
     * 设置可见状态
     */
    @UiThread
    fun setVisible(visible: Boolean) {
        // 非主线程时切回主线程执行
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posting re-enters setVisible on the main thread, and the early return keeps this
            // call from touching views off it.
            AppTaskExecutor.postToMainThread(object : Runnable {
                override fun run() {
                    setVisible(visible)
                }
            })
            return
        }

        // The attached state comes from the view's parent rather than a flag, so repeated calls
        // with the same value do nothing.
        val isVisible = contentView.parent != null
        if (visible == isVisible) return

        // The callback runs after adding and before removing, so overrides always see the view
        // attached.
        if (visible) {
            windowManager.addView(contentView, layoutParams)
            onVisibilityChanged(true)
        } else {
            onVisibilityChanged(false)
            windowManager.removeViewImmediate(contentView)
        }
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Overrides must call super, or the view stays in the window manager.
     */
    @CallSuper
    @UiThread
    open fun dismiss() {
        setVisible(false)
    }
}
