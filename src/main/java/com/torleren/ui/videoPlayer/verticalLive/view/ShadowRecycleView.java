/*
 * A RecyclerView with no bottom fading edge, because that edge's strength is zero, while the top
 * edge keeps the default strength. The fade only shows when fading edges are enabled on the view.
 */
package com.torleren.ui.videoPlayer.verticalLive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShadowRecycleView extends RecyclerView {
    public ShadowRecycleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // Zero strength draws no fade at the bottom edge, whatever the scroll position.
        return 0f;
    }

    public ShadowRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
