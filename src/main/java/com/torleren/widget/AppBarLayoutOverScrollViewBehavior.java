/*
 * Lets an AppBarLayout stretch when its content is pulled past the top. Pulling scales a bound
 * view up, pushes the app bar bottom and a content view down, and reports progress to a listener.
 * When the nested scroll stops, the stretch springs back over 200 ms, or snaps back if a fast
 * fling was seen. bindViews must be called first: until then scaleTarget is null and scrolls go to
 * the stock behavior. Sizes are captured on the first layout afterwards, and the toolbar alpha
 * follows the collapse offset.
 */
package com.torleren.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
    // 最大允许抽拽的距离
    private static final float MAX_SCROLL_DISTANCE = 1500f;
    /**
     * Scale gain that maps to a reported offset of 1: a scale of 1.3 reports 1, and 1.15 reports
     * 0.5.
     */
    private final float overScrollFactor = .3f;
    /**
     * pendingOverScroll is the accumulated pull distance; overScrollScale is the scale last
     * applied to scaleTarget and the bounce's starting value.
     */
    private float pendingOverScroll, overScrollScale;
    /**
     * baseBottom is the resting app bar height, overScrollBottom the stretched bottom,
     * contentHeight the scaled view's height, and contentOffset the content view's height, used to
     * keep it directly under the bar.
     */
    private int baseBottom, overScrollBottom, contentHeight, contentOffset;
    /**
     * True while the bounce animation runs; pre-scrolls then go to the stock behavior.
     */
    private boolean isResetting = false;
    private OverScrollListener overScrollListener;
    private View contentView, footerView, scaleTarget;

    /**
     * Set at each nested scroll start and cleared by a fast fling; it picks animate or snap on
     * reset.
     */
    private boolean canBounceBack;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bounce frame: the animated value is the scale, falling from overScrollScale to 1. The bottom
     * moves linearly by the fraction, so with stretched 600 and base 400, fraction 0.5 gives 500.
     * The content view keeps its height under it.
     */
    private void onOverScrollAnimation(AppBarLayout appBarLayout, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        scaleTarget.setScaleX(value);
        scaleTarget.setScaleY(value);
        float bottom = overScrollBottom - (overScrollBottom - baseBottom) * animation.getAnimatedFraction();
        appBarLayout.setBottom((int) bottom);
        contentView.setTop((int) (bottom - contentOffset));
        contentView.setBottom((int) bottom);
        if (null != overScrollListener) {
            float actualOffset = (value - 1) / overScrollFactor;
            overScrollListener.onOverScroll(Math.min(actualOffset, 1f), true);
        }
    }

    private static void updateToolbarAlpha(Toolbar toolbar, AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is the collapse offset over the total scroll range: 0 when expanded, 1 when fully
        // collapsed.
        toolbar.setAlpha(((float) Math.abs(verticalOffset)) / (float) appBarLayout.getTotalScrollRange());
    }

    private void resetOverScroll(final AppBarLayout appBarLayout) {
        // A reset during a running bounce is ignored.
        if (isResetting) {
            return;
        }
        // Nothing to undo if no pull has accumulated.
        if (pendingOverScroll > 0) {
            isResetting = true;
            pendingOverScroll = 0;
            if (canBounceBack) {
                ValueAnimator animator = ValueAnimator.ofFloat(overScrollScale, 1f).setDuration(200);
                animator.addUpdateListener(animation -> onOverScrollAnimation(appBarLayout, animation));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isResetting = false;
                    }
                });
                animator.start();
            } else {
                // Snap path: restores scale, bar bottom and content position in one step and
                // reports offset 0.
                scaleTarget.setScaleX(1f);
                scaleTarget.setScaleY(1f);
                appBarLayout.setBottom(baseBottom);
                contentView.setTop(baseBottom - contentOffset);
                contentView.setBottom(baseBottom);
                isResetting = false;
                if (null != overScrollListener) {
                    overScrollListener.onOverScroll(0, true);
                }
            }
        }
    }

    /**
     * Example: dy -300 from rest gives a pull of 300 and scale 1.2; with contentHeight 400 the
     * bottom moves 200 * 0.2 = 40 px. A positive dy shrinks the pull, and the scale never drops
     * below 1.
     */
    private void applyOverScroll(AppBarLayout appBarLayout, View target, int dy) {
        pendingOverScroll += -dy;
        pendingOverScroll = Math.min(pendingOverScroll, MAX_SCROLL_DISTANCE);
        overScrollScale = Math.max(1, pendingOverScroll / MAX_SCROLL_DISTANCE + 1);
        scaleTarget.setScaleX(overScrollScale);
        scaleTarget.setScaleY(overScrollScale);
        overScrollBottom = baseBottom + (int) ((contentHeight / 2) * (overScrollScale - 1));
        appBarLayout.setBottom(overScrollBottom);
        // Keeps the scrolling child at its top while the stretch takes the gesture.
        target.setScrollY(0);
        contentView.setTop(overScrollBottom - contentOffset);
        contentView.setBottom(overScrollBottom);

        if (null != overScrollListener) {
            float actualOffset = (overScrollScale - 1) / overScrollFactor;
            overScrollListener.onOverScroll(Math.min(actualOffset, 1f), false);
        }


    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (isResetting || scaleTarget == null) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            return;
        }
        // Downward pulls are taken while the bar is at or below rest; upward ones only while it is
        // still stretched. Anything else collapses or expands normally.
        boolean isScroll = (dy < 0 && child.getBottom() >= baseBottom) || (dy > 0 && child.getBottom() > baseBottom);
        if (isScroll) {
            applyOverScroll(child, target, dy);
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Each new nested scroll re-enables the animated bounce.
        canBounceBack = true;
        // Scrolls from the bound content or footer are always accepted, whatever the axes.
        boolean state = target == contentView || target == footerView;
        if (state) {
            return true;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // The stretch is undone before the stock stop handling runs.
        resetOverScroll(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // 表示有快速下滚操作，此时不回弹
        if (velocityY > 100) {
            // The next reset then snaps back instead of animating.
            canBounceBack = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    /**
     * view is the one scaled, content is moved under the bar, and footer only counts as a scroll
     * source. The layout listener removes itself, so sizes are read once, and turning clipChildren
     * off lets the scaled view draw past the bar.
     */
    public void bindViews(AppBarLayout appbar, Toolbar toolbar, View view, View content, View footer) {
        this.scaleTarget = view;
        this.contentView = content;
        this.footerView = footer;
        appbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                appbar.setClipChildren(false);
                baseBottom = appbar.getHeight();
                contentHeight = scaleTarget.getHeight();
                contentOffset = contentView.getHeight();
            }
        });
        if (null != toolbar) {
            appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> updateToolbarAlpha(toolbar, appBarLayout, verticalOffset));
        }
    }

    /**
     * offset is at most 1; isBounceBack is true for callbacks made while returning to rest.
     */
    public interface OverScrollListener {
        void onOverScroll(float offset, boolean isBounceBack);
    }
}
