/*
 * A FrameLayout that settles which way a drag goes, then tells its parent whether it may
 * intercept. On down it blocks the parent. Once movement passes touch slop, it keeps blocking for
 * mostly horizontal drags and frees the parent for mostly vertical ones. On up or cancel it frees
 * the parent again. Every event still goes through the normal FrameLayout dispatch.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 滚动嵌套行为
 */
public class InterceptTouchView extends FrameLayout {

    private static final String TAG = "KW_InterceptTouchBGABan";
    private final int touchSlop;
    private float startX, startY;
    /**
     * null means undecided for this gesture; true means horizontal, with the parent blocked; false
     * means vertical, with the parent allowed to intercept.
     */
    private volatile Boolean interceptState = null;

    public InterceptTouchView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public InterceptTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Platform touch slop in pixels for this display.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public InterceptTouchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided.
                interceptState = null;
                startX = ev.getX();
                startY = ev.getY();
                LogDispatcher.debug(TAG, "onTouchEvent down");
                // The parent is blocked until the direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (interceptState == null) {
                    // Example: with slop 8, a move of 20 in x and 5 in y passes slop and is
                    // horizontal, so true. Inside the slop the state stays null and the block from
                    // down remains.
                    if (Math.abs(ev.getX() - startX) > touchSlop || Math.abs(ev.getY() - startY) > touchSlop) {
                        interceptState = Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY);
                    }

                    ViewParent parent = getParent();
                    if (parent != null && interceptState != null) {
                        parent.requestDisallowInterceptTouchEvent(interceptState);
                    }
                } else
                    getParent().requestDisallowInterceptTouchEvent(interceptState);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                interceptState = null;
                // Ending the gesture always returns interception to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


}
