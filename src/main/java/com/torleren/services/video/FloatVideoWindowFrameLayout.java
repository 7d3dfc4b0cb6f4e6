/*
 * Builds the floating video window: a draggable frame that takes exactly one content view and lays
 * a WindowController over it. The controller is pinned to the end edge and starts hidden. Taps
 * show the controller, or hide it when the tap lands left of it. The controller's restore and
 * close buttons broadcast the matching action to this app's package.
 */
package com.torleren.services.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.services.ServiceActions;
import com.torleren.services.floatting.FloatWindowFrameLayout;

@SuppressLint("ViewConstructor")
class FloatVideoWindowFrameLayout extends FloatWindowFrameLayout {

    private WindowController controller;

    public FloatVideoWindowFrameLayout(Context context, WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        super(context, windowManager, layoutParams);
    }

    private void onRestoreClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // setPackage limits delivery of the broadcast to receivers in the app's own package.
        getContext().sendBroadcast(new Intent(ServiceActions.ACTION_RESTORE).setPackage(AppConstants.PACKAGE_NAME));
    }

    private void onCloseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        getContext().sendBroadcast(new Intent(ServiceActions.ACTION_CLOSE).setPackage(AppConstants.PACKAGE_NAME));
    }

    /**
     * The comparison uses this layout's coordinates, and because the controller sits at the end
     * edge, a tap left of its X counts as outside it. Every branch returns true, so taps here
     * never reach the click listener of FloatWindowFrameLayout.
     */
    @Override
    public boolean shouldIgnoreTouch(MotionEvent event) {
        //显示控制器
        if (controller.getVisibility() != View.VISIBLE) {
            controller.show();
            return true;
        } else {//控制器已显示 控制器之外的点击
            //控制器隐藏
            if (controller.getX() > event.getX()) {
                controller.hide();
                return true;
            }
        }
        return true;
    }

    @Override
    public void addView(View child) {
        // Only one content view is accepted; a second call throws before anything is added.
        if (super.getChildCount() > 0) {
            throw new IllegalStateException("只能添加一次View");
        }

        // Index 0 draws the content beneath the controller added next.
        super.addView(child, 0);
        super.addView(controller = new WindowController(getContext()));
        controller.setOnRestoreClickListener(this::onRestoreClick);
        controller.setOnCloseClickListener(this::onCloseClick);

        // The params object created when the controller was added is edited in place: wrap width,
        // full height, aligned to the end edge.
        LayoutParams layoutParams = (LayoutParams) controller.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.END;
        controller.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(controller, GONE);
    }
}
