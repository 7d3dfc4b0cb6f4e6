/*
 * A ConstraintLayout that reads a fitStatusBar flag from the FitWindowLayout attributes. It passes
 * the flag to the WindowInsetsKt helpers when system window insets arrive and after every measure
 * pass.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleren.lib_base.R;

public class FitWindowConstraintLayout extends ConstraintLayout {
    private final boolean fitStatusBar;

    public FitWindowConstraintLayout(Context context) {
        this(context, null);
    }

    public FitWindowConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FitWindowLayout);
        // Defaults to false when the attribute is absent; fixed for the view's lifetime.
        this.fitStatusBar = typedArray.getBoolean(R.styleable.FitWindowLayout_fitStatusBar, false);
        typedArray.recycle();
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The helper gets the insets before the stock handling, which then receives the same Rect.
        WindowInsetsKt.applyWindowInsets(this, insets, fitStatusBar);
        return super.fitSystemWindows(insets);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, on every measure pass.
        WindowInsetsKt.applyTopInsetPadding(this, fitStatusBar);
    }
}
