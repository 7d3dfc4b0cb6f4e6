/*
 * Makes a view hosted directly by WindowManager draggable, and turns a touch that ends where it
 * began into a click. On ACTION_DOWN, onTouchEvent records the finger's offset inside the view and
 * its screen position. On each ACTION_MOVE it sets the window's x/y to the screen position minus
 * that offset and pushes the change with updateViewLayout. On ACTION_UP, dispatchTouchEvent
 * compares the last recorded position with the down position. If they match and shouldIgnoreTouch
 * returns false, the listener stored by setOnClickListener runs, so subclasses override
 * shouldIgnoreTouch to claim taps for themselves.
 */
package com.torleren.services.floatting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torleren.view.ScreenInsets;

@SuppressLint("ViewConstructor")
public class FloatWindowFrameLayout extends FrameLayout {
    public final WindowManager windowManager;

    private final int statusBarHeight;
    private final WindowManager.LayoutParams layoutParams;
    private float offsetX;
    private float offsetY;
    private float touchRawX;
    private float touchRawY;
    private float downRawX;
    private float downRawY;

    public FloatWindowFrameLayout(Context context, WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        super(context);
        // Read once here and subtracted from every raw Y reading, so the Y positions written to
        // the window are measured from below the status bar.
        statusBarHeight = ScreenInsets.getStatusBarHeight(context);
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    private void updateWindowPosition() {
        // The offset keeps the grabbed point under the finger. For example, a press 40 px inside
        // the view at raw X 500, followed by a move to raw X 620, gives x = 580.
        layoutParams.x = (int) (touchRawX - offsetX);
        layoutParams.y = (int) (touchRawY - offsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public boolean shouldIgnoreTouch(MotionEvent event){
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Exact float equality means any move event that changed the raw position turns the
            // gesture into a drag. The check sees values recorded by onTouchEvent for the earlier
            // down and move events.
            if (downRawX == touchRawX && downRawY == touchRawY) {
                if (!shouldIgnoreTouch(ev))
                    performFloatClick();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void performFloatClick(){
        // A null listener means a tap runs nothing beyond the normal dispatch.
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下时记录必要数据
                offsetX = event.getX();
                offsetY = event.getY();
                touchRawX = event.getRawX();
                touchRawY = event.getRawY() - statusBarHeight;
                downRawX = event.getRawX();
                downRawY = event.getRawY() - statusBarHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                touchRawX = event.getRawX();
                touchRawY = event.getRawY() - statusBarHeight;
                updateWindowPosition();
                break;
        }
        return super.onTouchEvent(event);
    }

    private OnClickListener clickListener;

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is kept only in this field and never passed to the superclass, so clicks
        // fire solely through performFloatClick on a motionless touch.
        clickListener = listener;
    }
}
