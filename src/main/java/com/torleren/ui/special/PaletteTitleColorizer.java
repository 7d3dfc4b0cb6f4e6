/*
 * Recolors a collapsing toolbar's title view from a chosen palette swatch, after the parent
 * colorizer has applied its own colors, so the title text and its shadow follow the swatch.
 */
package com.torleren.ui.special;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.palette.graphics.Palette;

import com.google.android.material.appbar.CollapsingToolbarLayout;


class PaletteTitleColorizer extends PaletteToolbarColorizer {

    private final TextView titleView;

    public PaletteTitleColorizer(CollapsingToolbarLayout toolbarLayout, TextView titleView, ActionBar actionBar) {
        super(toolbarLayout, actionBar);
        this.titleView = titleView;
    }

    @Override
    public void onSwatchSelected(@NonNull Palette palette, @NonNull Palette.Swatch selectedSwatch) {
        super.onSwatchSelected(palette, selectedSwatch);
        // 同时修改标题信息
        titleView.setTextColor(selectedSwatch.getBodyTextColor());
        // 阴影使用文字颜色的反色，且不透明
        int shadowColor = -1 - selectedSwatch.getBodyTextColor() | 0xff000000;
        titleView.setShadowLayer(3, 0.5f, 0.5f, shadowColor);
        // 还需要强制刷新一次。
        titleView.invalidate();
    }
}
