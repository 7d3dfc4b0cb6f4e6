/*
 * Shrinks, shifts down and dims ViewPager2 pages as they move away from the centre. For each page
 * it scales the cover view between MIN_SCALE and 1 and moves it down by up to offset pixels. It
 * also fades in a foreground view over the cover, in proportion to the page's distance from the
 * centre. Pages a full page or more away get the end values.
 */
package com.torleren.v9binding;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.torleren.component_main.R;

class ScaleCardPageTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.8130081f;
    private static final float MAX_SCALE = 1.0f;

    private static final float MIN_ALPHA = 0.0f;
    private static final float MAX_ALPHA = 1.0f;

    private static final float ZERO_OFFSET = 0.0f;

    private final float offset;

    public ScaleCardPageTransformer(float offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float position) {
        // position值 0表示当前页面 -1表示前一页面 1表示后一页面

        final float scale = MathUtils.clamp(MIN_SCALE + ((MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position))), MIN_SCALE, MAX_SCALE);
        // Foreground alpha equals the distance, so it covers the page fully one page away. Example
        // at position 0.5: scale is MIN_SCALE + (1 - MIN_SCALE) * 0.5, alpha is 0.5 and
        // translation is offset / 2.
        final float alpha = MathUtils.clamp(Math.abs(position), MIN_ALPHA, MAX_ALPHA);
        final float translation = MathUtils.clamp(Math.abs(position) * offset, ZERO_OFFSET, offset);
        // The page layout must contain both views; they are looked up again on every call.
        final View foreground = page.findViewById(R.id.foreground);
        final View cover = page.findViewById(R.id.fl_cover);

        // Exact comparison, so only a page resting at the centre takes this branch. It gets the
        // same values the formulas give at 0.
        if (position == ZERO_OFFSET) { // Center item
            cover.setTranslationY(ZERO_OFFSET);
            cover.setScaleX(1f);
            cover.setScaleY(1f);
            foreground.setAlpha(MIN_ALPHA);
        } else if (position <= -1) { // The previous item
            cover.setTranslationY(offset);
            cover.setScaleX(MIN_SCALE);
            cover.setScaleY(MIN_SCALE);
            foreground.setAlpha(MAX_ALPHA);
        } else if (position < 0) { // The upper item
            cover.setTranslationY(translation);
            cover.setScaleX(scale);
            cover.setScaleY(scale);
            foreground.setAlpha(alpha);
        } else if (position >= 0 && position < 1) { // The below item
            cover.setTranslationY(translation);
            cover.setScaleX(scale);
            cover.setScaleY(scale);
            foreground.setAlpha(alpha);
        } else if (position >= 1) { // The next item
            cover.setTranslationY(offset);
            cover.setScaleX(MIN_SCALE);
            cover.setScaleY(MIN_SCALE);
            foreground.setAlpha(MAX_ALPHA);
        }
    }
}
