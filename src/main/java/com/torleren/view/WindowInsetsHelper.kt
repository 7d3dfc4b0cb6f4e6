/*
 * Keeps a view clear of the system bars by adding the current system-window insets to the margin
 * or padding it had when an adjust function was called. Each adjust function captures the original
 * value, then gives attachInsetsCallback a closure that runs once before the next draw and again
 * on each insets dispatch from API 20.
 */
package com.torleren.view

import android.os.Build
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.torleren.viewModel.marginBottom
import com.torleren.viewModel.marginTop

/*
 * Window 控制工具拓展类
 */

/**
 * 调整顶部外边距，使得不侵占statusBar
 */
fun View.adjustTopMargin() {
    // Read once, outside the callback, so each run sets the original value plus the inset instead
    // of stacking insets.
    val originalMarginTop = marginTop
    attachInsetsCallback(this) { view, _, top, _, _ ->
        view.marginTop = originalMarginTop + top
    }
}

/**
 * 调整底部外边距，使得不侵占sitck intent mode 的navigationBar
 */
fun View.adjustBottomMargin() {
    val originalMarginBottom = marginBottom
    attachInsetsCallback(this) { view, _, _, _, bottom ->
        view.marginBottom = originalMarginBottom + bottom
    }
}

/**
 * 调整顶部内边距，使得不侵占statusBar
 */
fun View.adjustTopPadding() {
    val originalPaddingTop = paddingTop
    val lpHeight = layoutParams.height
    attachInsetsCallback(this) { view, _, top, _, _ ->
        view.updatePadding(top = originalPaddingTop + top)
        // Only a fixed height grows with the padding, so a 56 px view with a 24 px inset becomes
        // 80 px; MATCH_PARENT and WRAP_CONTENT are negative and are skipped.
        if (lpHeight >= 0) {
            view.layoutParams = view.layoutParams.apply {
                height = lpHeight + top
            }
        }
    }
}

/**
 * 调整底部内边距，使得不侵占sitck intent mode 的navigationBar
 */
fun View.adjustBottomPadding() {
    val originalPaddingBottom = paddingBottom
    val lpHeight = layoutParams.height
    attachInsetsCallback(this) { view, _, _, _, bottom ->
        view.updatePadding(bottom = originalPaddingBottom + bottom)
        if (lpHeight >= 0) {
            view.layoutParams = view.layoutParams.apply {
                height = lpHeight + bottom
            }
        }
    }
}

/**
 * 附加Insets事件回调
 */
fun attachInsetsCallback(view: View, callback: (View, Int, Int, Int, Int) -> Unit) {
    // Fires once, then removes itself; below API 23 the context's status and navigation bar
    // heights are used as the insets.
    OneShotPreDrawListener.add(view) {
        val insets =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets).systemWindowInsets
            else Insets.of(
                0,
                view.context.statusBarHeight,
                0,
                view.context.navigationBarHeight
            )
        callback.invoke(
            view, insets.left, insets.top, insets.right, insets.bottom
        )
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        // Replaces any insets listener already on the view.
        view.setOnApplyWindowInsetsListener { v, insets ->
            dispatchInsets(callback, view, v, insets)
        }
    }
}

private fun dispatchInsets(
    callback: (View, Int, Int, Int, Int) -> Unit,
    view: View,
    v: View,
    insets: WindowInsets
): WindowInsets {
    val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsets
    callback.invoke(
        view,
        systemInsets.left,
        systemInsets.top,
        systemInsets.right,
        systemInsets.bottom
    )
    // Returned unchanged rather than consumed.
    return insets
}
