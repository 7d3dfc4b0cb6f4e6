package com.github.rubensousa.viewpagercards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the viewpagercards sample's ShadowTransformer (not published): while a ViewPager of
 * cards scrolls, the card coming into view is raised (and, with scaling on, enlarged) and the one
 * leaving is lowered back to the base elevation.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /** The raised card's elevation, in base elevations. */
    private static final float RAISED_ELEVATION = 8f;
    /** How much larger the raised card is with scaling on. */
    private static final float RAISED_SCALE = 0.1f;

    private final ViewPager viewPager;
    private final CardAdapter adapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(false, this);
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
        lift(viewPager.getCurrentItem(), 1f);
    }

    /** Raises the card at position by the given share (0 = resting, 1 = fully raised). */
    private void lift(int position, float share) {
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        CardView card = adapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        float base = adapter.getBaseElevation();
        card.setCardElevation(base + base * (RAISED_ELEVATION - 1) * share);
        float scale = scalingEnabled ? 1 + RAISED_SCALE * share : 1f;
        card.setScaleX(scale);
        card.setScaleY(scale);
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The card at position is leaving as the one after it comes in.
        lift(position, 1 - positionOffset);
        lift(position + 1, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
