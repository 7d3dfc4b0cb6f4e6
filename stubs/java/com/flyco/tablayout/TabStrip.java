package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Part of the FlycoTabLayout stand-in: a row of equal text tabs with a line under the selected one.
 * Taps go to the listener with the tab's position.
 */
class TabStrip extends LinearLayout {
    static final int SELECTED_COLOR = 0xFFFFFFFF;
    static final int UNSELECTED_COLOR = 0xAAFFFFFF;

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint();
    private int[] selectedIcons;
    private int[] unselectedIcons;
    private int current;
    OnTabClick onTabClick;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    void setTabs(CharSequence[] titles, int[] selected, int[] unselected) {
        removeAllViews();
        selectedIcons = selected;
        unselectedIcons = unselected;
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (onTabClick != null) {
                    onTabClick.onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(Math.min(current, Math.max(0, titles.length - 1)));
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            int[] icons = selected ? selectedIcons : unselectedIcons;
            int icon = icons == null ? 0 : icons[i];
            Drawable drawable = icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        invalidate();
    }

    int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
