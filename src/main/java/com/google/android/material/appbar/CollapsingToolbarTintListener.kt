package com.google.android.material.appbar

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.torleren.base.activity.BaseActivity
import com.torleren.util.kotlin.blendColors

/**
 * Tints the bar's back arrow and title as [collapsingToolbar] collapses: [expandedColor] while it is
 * open, [collapsedColor] once it is collapsed, blended in between.
 */
open class CollapsingToolbarTintListener @JvmOverloads constructor(
    private val collapsingToolbar: CollapsingToolbarLayout,
    val actionBar: ActionBar,
    navigationIconRes: Int = BaseActivity.NAVIGATION_ICON_RES
) : CollapseFractionListener(collapsingToolbar) {

    var expandedColor: Int = Color.WHITE

    var collapsedColor: Int = Color.BLACK

    val navigationIcon: Drawable =
        DrawableCompat.wrap(ContextCompat.getDrawable(collapsingToolbar.context, navigationIconRes)!!.mutate())

    override fun onCollapseFraction(f: Float) {
        val color = blendColors(expandedColor, collapsedColor, f)
        DrawableCompat.setTint(navigationIcon, color)
        actionBar.setHomeAsUpIndicator(navigationIcon)
        onTitleColor(color)
    }

    /** Gives the title its colour at the current fraction. */
    open fun onTitleColor(color: Int) {
        collapsingToolbar.setCollapsedTitleTextColor(color)
    }

    /** Tints [item]'s icon with the colour of the current fraction. */
    fun tintMenuItem(item: MenuItem) {
        val icon = item.icon ?: return
        item.icon = DrawableCompat.wrap(icon.mutate()).also { DrawableCompat.setTint(it, blendColors(expandedColor, collapsedColor, fraction)) }
    }
}
