/*
 * Draws a row or column of tab indicators, one slot per tab, by stretching a single drawable to a
 * per-slot length. A pager-style scroll callback moves each slot's length between a minimum and a
 * maximum. Attributes read at construction go through the same public setters used at runtime, and
 * those setters update the shared state and request layout or a redraw. onMeasure reserves one
 * maximum-length slot plus minimum-length slots for the rest, with dividers between them. onDraw
 * lays the slots end to end along the chosen axis using the lengths held in sizes.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.torleren.component_base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public class PercentSizeIndicatorView extends View {

    @Px
    private int minSize = 0;
    @Px
    private int maxSize = 0;
    @Px
    private int dividerSize = 0;

    private int tabCount = 0;
    /**
     * Current length of each slot along the orientation axis, one entry per tab; setTabCount
     * rebuilds it and setSizes resets it to minSize.
     */
    @Px
    private float[] sizes = new float[0];
    private int orientation = HORIZONTAL;
    private Drawable indicator;

    public PercentSizeIndicatorView(Context context) {
        this(context, null);
    }

    public PercentSizeIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentSizeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public PercentSizeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentSizeIndicatorView, defStyleAttr, defStyleRes);
        // Each attribute falls back to the field's current value, so any attribute that is not set
        // keeps the default declared above.
        int orientation = a.getInt(R.styleable.PercentSizeIndicatorView_android_orientation, this.orientation);

        int minSize = a.getDimensionPixelSize(R.styleable.PercentSizeIndicatorView_minSize, this.minSize);
        int maxSize = a.getDimensionPixelSize(R.styleable.PercentSizeIndicatorView_maxSize, this.maxSize);
        int dividerSize = a.getDimensionPixelSize(R.styleable.PercentSizeIndicatorView_dividerSize, this.dividerSize);

        Drawable indicator = a.getDrawable(R.styleable.PercentSizeIndicatorView_indicator);

        int tabCount = a.getInt(R.styleable.PercentSizeIndicatorView_indicatorCount, this.tabCount);
        a.recycle();

        if (indicator != null) {
            setIndicatorDrawable(indicator);
        }
        setOrientation(orientation);
        // Sizes are applied before the count because setTabCount fills its new array with minSize.
        setSizes(minSize, maxSize, dividerSize);

        setTabCount(tabCount);
    }

    @MainThread
    public void onPageScrolled(int position, float positionOffset) {
        // A zero offset means the page has settled, so every slot shrinks to minSize and only
        // position gets maxSize.
        if (positionOffset == 0f) {

            Arrays.fill(sizes, minSize);
            sizes[position] = maxSize;

        } else {
            // Between pages the length difference is split linearly, so the two slots always sum
            // to minSize + maxSize and the total length stays fixed; with min 10, max 30 and
            // offset 0.25, transSize is 5, so position gets 25 and the next slot gets 15.
            float transSize = (maxSize - minSize) * positionOffset;
            sizes[position] = maxSize - transSize;
            // The modulo wraps past the last slot, so scrolling from the last position grows slot
            // 0.
            sizes[(position + 1) % sizes.length] = minSize + transSize;
        }
        invalidate();
    }

    @MainThread
    public void setSizes(@Px int minSize, @Px int maxSize, @Px int dividerSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.dividerSize = dividerSize;
        // Every slot returns to minSize, so no slot is enlarged until the next onPageScrolled
        // call.
        Arrays.fill(sizes, minSize);
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The local copy keeps the null check and the drawing on one reference.
        Drawable indicator = this.indicator;
        if (indicator == null) {
            return;
        }

        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();

        // The drawable's intrinsic cross-axis size is used unchanged; only the length along the
        // axis varies per slot.
        int height = indicator.getIntrinsicHeight();
        int width = indicator.getIntrinsicWidth();

        if (orientation == HORIZONTAL) {
            float x = paddingLeft;
            for (float size : sizes) {
                // The drawable's bounds always start at 0,0, so the canvas is moved to each slot
                // and then restored, which stops the translations from adding up.
                int cp = canvas.save();
                canvas.translate(x, paddingTop);
                indicator.setBounds(0, 0, (int) size, height);
                indicator.draw(canvas);
                canvas.restoreToCount(cp);
                // The next slot starts after this slot's length plus the divider gap.
                x += (size + dividerSize);
            }

        } else {
            float y = paddingTop;
            for (float size : sizes) {
                canvas.save();
                canvas.translate(paddingLeft, y);
                indicator.setBounds(0, 0, width, (int) size);
                indicator.draw(canvas);
                canvas.restore();
                y += size + dividerSize;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first leaves a measured size in place when no indicator is set and the
        // method returns early.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (indicator == null) {
            return;
        }

        // The content length assumes one selected slot at maxSize and the rest at minSize, each
        // followed by a divider; with max 30, min 10, divider 5 and 4 tabs this is 30 + 15 × 3 =
        // 75, before padding.
        int size = maxSize + (minSize + dividerSize) * (tabCount - 1);
        int hP = getPaddingLeft() + getPaddingRight();
        int vP = getPaddingTop() + getPaddingBottom();
        int measuredHeight;
        if (orientation == HORIZONTAL) {
            int height = indicator.getIntrinsicHeight();
            // resolveSizeAndState fits the desired padded size to the parent's spec and adds no
            // child state bits.
            measuredHeight = resolveSizeAndState(vP + height, heightMeasureSpec, MeasureSpec.UNSPECIFIED);
            setMeasuredDimension(resolveSizeAndState(hP + size, widthMeasureSpec, MeasureSpec.UNSPECIFIED), measuredHeight);

        } else {
            int width = indicator.getIntrinsicWidth();
            widthMeasureSpec = resolveSizeAndState(hP + width, widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            setMeasuredDimension(widthMeasureSpec, resolveSizeAndState(vP + size, heightMeasureSpec, MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * 指故让自定义View也支持Drawable的Callback。
     */
    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Accepting the indicator here lets its invalidation requests, sent through the callback
        // set below, redraw this view.
        return super.verifyDrawable(who) || who == indicator;
    }

    @MainThread
    public void setIndicatorDrawable(@NonNull Drawable indicator) {
        // The old drawable is detached so it no longer invalidates this view.
        if (this.indicator != null) {
            this.indicator.setCallback(null);
        }
        // mutate gives this view its own drawable state, so changes made here do not spread to
        // other drawables loaded from the same resource.
        this.indicator = indicator.mutate();
        this.indicator.setCallback(this);
        invalidate();
    }

    @MainThread
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @MainThread
    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
        // A new array drops any current enlargement; a count of zero leaves no slots to draw.
        sizes = new float[tabCount];
        Arrays.fill(sizes, minSize);
        requestLayout();
    }

    /**
     * 如何表示指示器方向
     */
    public static final int HORIZONTAL = 0;
    /**
     * HORIZONTAL is the default and is the only value that onMeasure and onDraw compare against;
     * any other value lays the slots out vertically.
     */
    public static final int VERTICAL = 1;

    /**
     * 方向模式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {
    }
}
