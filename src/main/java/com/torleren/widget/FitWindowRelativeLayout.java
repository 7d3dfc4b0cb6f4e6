/*
 * A RelativeLayout that reads a fitStatusBar flag from the FitWindowLayout attributes. It passes
 * the flag to the WindowInsetsKt helpers on inset dispatch and after every measure pass.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torleren.lib_base.R;

public class FitWindowRelativeLayout extends RelativeLayout {

    private final boolean fitStatusBar;

    public FitWindowRelativeLayout(Context context) {
        this(context, null);
    }

    public FitWindowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FitWindowLayout);
        // Absent attribute means false; the value is fixed at construction.
        this.fitStatusBar = typedArray.getBoolean(R.styleable.FitWindowLayout_fitStatusBar, false);
        typedArray.recycle();
    }

    /**
     * 根据fitStatusBar处理系统窗口内边距
     */
    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Helper first, then the stock handling with the same Rect, whose result is returned.
        WindowInsetsKt.applyWindowInsets(this, insets, fitStatusBar);
        return super.fitSystemWindows(insets);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after each base measure, so the helper works on freshly measured state.
        WindowInsetsKt.applyTopInsetPadding(this, fitStatusBar);
    }
}
