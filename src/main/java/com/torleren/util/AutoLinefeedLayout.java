/*
 * Flow layout that places visible children left to right. It wraps to a new row when the next
 * child no longer fits the width inside the padding. onMeasure first measures every child; only
 * for a wrap_content or unspecified height does it compute the needed height with measureHeight.
 * onLayout repeats the same wrapping walk to position the children, so both passes must keep the
 * same row-break rule. Margins are ignored, and rows are top-aligned at the tallest child of the
 * row above.
 */
package com.torleren.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {


    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Simulates the row breaks to total the row heights. Example: inner width 300, children 120,
     * 120 and 100 wide and 40, 50 and 30 tall. The first two share a row (60 left), the third
     * breaks, so the result is 50 + 30 plus vertical padding.
     */
    private int measureHeight(int widthMeasure) {
        //最终的宽度
        int realWidth = widthMeasure - getPaddingLeft() - getPaddingRight();
        //用于最后计算高度的总高度
        int totalHeight = getPaddingTop() + getPaddingBottom();
        //用于计算换行时的宽度的临时变量，与realWidth在换行位置相等
        int rowWidth = realWidth;
        //用于加算行的最高值
        int rowHeight = 0;
        //遍历所有children避免遗漏
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            }
            //得到测量的宽度
            int childWidth = childView.getMeasuredWidth();
            //得到测量的高度
            int childHeight = childView.getMeasuredHeight();
            //如果超出宽度就换行处理，宽度还原
            if (rowWidth < childWidth) {
                // A child wider than the inner width still gets a row of its own; rowWidth then
                // goes negative, which forces the next child onto a new row.
                rowWidth = realWidth;
                //总的高度把行高加上
                totalHeight += rowHeight;
                //新的一行从0开始算行高
                rowHeight = 0;
            }
            //剩下的宽度要减去子元素的宽度
            rowWidth -= childWidth;
            //取当前行最高的数值
            rowHeight = Math.max(childHeight, rowHeight);

        }
        // Adds the last row, which no break has counted.
        totalHeight += rowHeight;
        return totalHeight;
    }

    /**
     * Uses the same break test as measureHeight, on the width already measured.
     */
    private void layoutChildren() {
        final int childrenCount = getChildCount();
        //最终的宽度
        int realWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int startTop = getPaddingTop();
        int leftOffset = getPaddingLeft();
        int rightOffset = realWidth;
        int lineHeight = 0;

        for (int i = 0; i < childrenCount; ++i) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // rightOffset is the space left in the row. The break is checked before placing, so
            // the overflowing child starts the new row.
            if (rightOffset < width) {
                startTop = startTop + lineHeight;
                leftOffset = getPaddingLeft();
                rightOffset = realWidth;
                lineHeight = 0;
            }

            layoutChild(child, leftOffset, startTop, width, height);
            leftOffset += width;
            rightOffset -= width;
            lineHeight = Math.max(lineHeight, height);
        }
    }

    private void layoutChild(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            final View child = getChildAt(i);
            // Children must be measured before measureHeight and layoutChildren read their
            // measured sizes.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        //处理wrap_content的情况
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // The width spec's size is used as the available width even when the width mode is
            // UNSPECIFIED.
            int heightSize = measureHeight(MeasureSpec.getSize(widthMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            //不处理的话是 0.父类的默认处理
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // With an exact height the given size is kept, and rows that overflow it are still
            // laid out below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
