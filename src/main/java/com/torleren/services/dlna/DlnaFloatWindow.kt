/*
 * Float window whose content is a DlnaFloatLayout built from the base window's manager and layout
 * params. inflateDiscLayout first dismisses, which empties that layout, and then inflates the disc
 * layout into it, so the views never pile up.
 */
package com.torleren.services.dlna

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.UiThread
import com.torleren.component_dlnamedia.R
import com.torleren.services.floatting.BaseFloatWindow

/**
 * Dlna投屏控制器浮窗
 */
internal class DlnaFloatWindow(private val context: Context) : BaseFloatWindow(context) {

    /**
     * Created during construction from the base class's windowManager and layoutParams, which is
     * why LeakingThis is suppressed.
     */
    @Suppress("LeakingThis")
    override val contentView: DlnaFloatLayout = DlnaFloatLayout(
        context,
        windowManager,
        layoutParams
    )

    @UiThread
    fun inflateDiscLayout() {
        dismiss()
        LayoutInflater.from(context).inflate(
            R.layout.dlna_disc_layout, contentView,
            true
        )
    }

    @UiThread
    override fun dismiss() {
        super.dismiss()
        contentView.removeAllViews()
    }
}
