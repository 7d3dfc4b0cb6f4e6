package com.github.rubensousa.viewpagercards;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for the viewpagercards sample's CardAdapter (com.github.rubensousa.viewpagercards, not
 * published): the cards of a ViewPager that a ShadowTransformer lifts and scales.
 */
public interface CardAdapter {
    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
