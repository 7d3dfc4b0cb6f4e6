/*
 * Adds padding to scrolling lists so their content clears bars drawn over them, and turns off
 * clipping so content can draw into that padding. waitForMeasure can capture a bottom height once
 * from a measured view. applyDefaultPadding then reuses that height, falling back to 56dp until
 * that view has been laid out.
 */
package com.torleren.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torleren.util.DimenUtil;
import com.torleren.view.ScreenInsets;

import kotlin.Unit;

public class ListPaddingUtil {
    /**
     * Shared by all callers; stays -1 until onMeasured stores a real height.
     */
    private static int measuredHeight = -1;

    public static void applyDefaultPadding(ViewGroup viewGroup) {
        final int measuredHeight = ListPaddingUtil.measuredHeight;
        setPaddingOffsets(viewGroup, 0, measuredHeight <= 0 ? DimenUtil.dp2px(56) : measuredHeight);
    }

    /**
     * 处理刷新嵌套时布局的Padding
     *
     * @param swipeRefreshLayout 如果有刷新则传入
     */
    public static void applyRefreshPadding(SwipeRefreshLayout swipeRefreshLayout, ViewGroup viewGroup) {
        final int statusBarHeight = ScreenInsets.getStatusBarHeight(viewGroup.getContext());
        // The bottom offset is 56dp rounded to the nearest pixel: at density 2.75, 154 + 0.5 gives
        // 154.5, which the cast truncates to 154.
        setPaddingOffsets(viewGroup, statusBarHeight, (int) (viewGroup.getResources().getDisplayMetrics().density * 56 + 0.5f));
        if (swipeRefreshLayout != null) {
            // Moves the refresh spinner's start down by the same top offset so it appears below
            // the status bar; the end offset is kept as it was.
            swipeRefreshLayout.setProgressViewOffset(false, statusBarHeight + swipeRefreshLayout.getProgressViewStartOffset(), swipeRefreshLayout.getProgressViewEndOffset());
        }
    }

    /**
     * 处理刷新嵌套时布局的Padding
     *
     * @param swipeRefreshLayout 如果有刷新则传入
     */
    public static void applyRefreshPaddingSmall(SwipeRefreshLayout swipeRefreshLayout, ViewGroup viewGroup) {
        int toolbarSize = DimenUtil.dp2px(44);
        setPaddingOffsets(viewGroup, toolbarSize, 0);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, toolbarSize + swipeRefreshLayout.getProgressViewStartOffset(), swipeRefreshLayout.getProgressViewEndOffset());
        }
    }

    /**
     * 委托{@link ViewGroup#setPadding(int, int, int, int)} ,指定偏移量，在原有padding数值上进行追加的方式。
     */
    public static void setPaddingOffsets(ViewGroup viewGroup, int insetTopOffset, int insetBottomOffset) {
        viewGroup.setClipToPadding(false);
        viewGroup.setClipChildren(false);
        // Offsets add to the current padding, so calling this twice on the same view applies them
        // twice.
        viewGroup.setPadding(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop() + insetTopOffset, viewGroup.getPaddingRight(), viewGroup.getPaddingBottom() + insetBottomOffset);
    }

    private static Unit onMeasured(View view, View laidOutView) {
        measuredHeight = view.getMeasuredHeight();
        return Unit.INSTANCE;
    }

    public static void waitForMeasure(View view) {
        ViewKt.doOnLayout(view, laidOutView -> onMeasured(view, laidOutView));
    }
}
