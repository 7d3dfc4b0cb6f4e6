package com.torleren.ui.special

import androidx.appcompat.app.ActionBar
import androidx.palette.graphics.Palette
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Colours a collapsing toolbar from a picture's palette: the selected swatch becomes the scrim
 * behind the collapsed bar, and its title colour the bar's titles.
 */
abstract class PaletteToolbarColorizer(
    private val toolbarLayout: CollapsingToolbarLayout,
    @Suppress("UNUSED_PARAMETER") actionBar: ActionBar?
) {

    open fun onSwatchSelected(palette: Palette, selectedSwatch: Palette.Swatch) {
        toolbarLayout.setContentScrimColor(selectedSwatch.rgb)
        toolbarLayout.setStatusBarScrimColor(selectedSwatch.rgb)
        toolbarLayout.setCollapsedTitleTextColor(selectedSwatch.titleTextColor)
        toolbarLayout.setExpandedTitleColor(selectedSwatch.titleTextColor)
    }
}
