/*
 * A ViewPager whose touch swiping is off until setAllowScroll(true). While disallowed it neither
 * intercepts nor handles touches, so they stay with its children or go unhandled.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisPagerView extends ViewPager {

    /**
     * Starts false, so a fresh pager ignores swipes.
     */
    private boolean allowScroll = false;

    public DisPagerView(Context context) {
        super(context);
    }

    public DisPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!allowScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowScroll) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

}
