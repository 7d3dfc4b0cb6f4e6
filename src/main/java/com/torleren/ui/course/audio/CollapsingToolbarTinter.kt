/*
 * Keeps a toolbar's home indicator, title and chosen menu icons tinted to follow the collapse
 * state reported through the CollapsingToolbarTintListener base. Collapse callbacks retint the
 * home indicator from the offset and the menu icons from fraction, and title colour callbacks are
 * copied onto the Toolbar. Each menu item is stored with its target colour, so setMenuItems must
 * run before applyMenuItemTint can find an item, and later blends reuse the stored colour.
 */
package com.torleren.ui.course.audio

import android.graphics.Color
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.CollapsingToolbarTintListener
import com.torleren.util.kotlin.blendColors

/**
 * Retints the home indicator, the title and a list of menu items each time the collapse fraction changes, keeping
 * each item's target colour for later blends.
 */
internal class CollapsingToolbarTinter(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    actionBar: ActionBar,
    private val toolbar: Toolbar
) : CollapsingToolbarTintListener(collapsingToolbarLayout, actionBar) {

    /** @desc 需要着色的列表 */
    private var menuItems: Array<Pair<MenuItem, Int>> = arrayOf()

    /**
     * 应用到menuItems。
     */
    private fun applyIconTints() {

        // Each pair holds the item and the colour it blends toward; the blend weight is the shared
        // fraction, not a per-item value.
        menuItems.forEach { (first, second) ->

            first.icon = DrawableCompat.wrap(first.icon.mutate())

            // 插值
            val tint = blendColors(Color.TRANSPARENT, second, fraction)

            DrawableCompat.setTint(first.icon, tint)
        }
    }

    override fun onCollapseFraction(offset: Float) {
        super.onCollapseFraction(offset)

        DrawableCompat.setTint(navigationIcon, blendColors(Color.WHITE, collapsedColor, offset))
        actionBar.setHomeAsUpIndicator(navigationIcon)

        // 着色。
        applyIconTints()
    }

    override fun onTitleColor(color: Int) {
        super.onTitleColor(color)

        toolbar.setTitleTextColor(color)
    }

    /**
     * 设置菜单进行着色
     *
     * @param menuItems 需要着重点进行处理的菜单项
     */
    fun setMenuItems(vararg menuItems: Pair<MenuItem, Int>) {

        this.menuItems = arrayOf(*menuItems)

        // 应用着色
        applyIconTints()
    }

    /**
     * 为指定的menuItem应用颜色。
     *
     * @param menuItem 需要着色的menuItem
     * @param color    着色颜色
     */
    fun applyMenuItemTint(menuItem: MenuItem, color: Int) {

        // 查出所在menuItem中的位置。
        var index = -1
        // The search runs from the end, so if two stored items share an itemId, the later entry is
        // the one replaced.
        for (i in menuItems.indices.reversed()) {
            if (menuItems[i].first.itemId == menuItem.itemId) {
                index = i
                break
            }
        }

        // 保存新的颜色以便插值
        menuItems[index] = menuItem to color

        // 应用当前颜色
        val tint = blendColors(Color.TRANSPARENT, color, fraction)
        DrawableCompat.setTint(menuItem.icon, tint)
        // The item is disabled only while fraction is exactly 0.
        menuItem.isEnabled = fraction != 0f
    }
}
