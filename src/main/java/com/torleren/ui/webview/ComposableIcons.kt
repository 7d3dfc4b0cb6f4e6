/*
 * Holds one composable lambda that draws the BaseActivity.NAVIGATION_ICON_RES bitmap as an Icon
 * with no content description. The lambda is built once with the object, and getComposable returns
 * that same instance on every call.
 */
package com.torleren.ui.webview

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.imageResource
import com.torleren.base.activity.BaseActivity

/**
 * 缓存[androidx.compose.material.Icon]
 */
object ComposableIcons {

    private val composable: @Composable () -> Unit = {
        Icon(
            painter = BitmapPainter(ImageBitmap.imageResource(id = BaseActivity.NAVIGATION_ICON_RES)),
            contentDescription = null,
        )
    }

    fun getComposable(): @Composable () -> Unit {
        return composable
    }
}
