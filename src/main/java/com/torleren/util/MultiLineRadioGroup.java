/*
 * RadioGroup that lays its RadioButton children out in rows of fixed-width cells, wrapping when a
 * cell would pass the right padding. Cell width comes from the screen width when the view is
 * created. Each layout pass also centres each button's text by setting its padding. onLayout
 * stores fixedItemWidth, which onMeasure then uses in place of the children's measured widths: a
 * measure before the first layout uses measured widths, and later ones use the cell width. Each
 * child must be a RadioButton with MarginLayoutParams, or the casts throw.
 */
package com.torleren.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MultiLineRadioGroup extends RadioGroup {

    private static final String TAG = "RadioGroupEx";
    /**
     * Stays 0 until the first onLayout; after that it is itemWidth minus 20 and switches onMeasure
     * to fixed widths.
     */
    private int fixedItemWidth = 0;
    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Resources resources = getContext().getResources();
    public DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // 获得屏幕宽度
    public int screenWidth = displayMetrics.widthPixels;
    /**
     * For example, a 1080px screen gives (1080 - 60 - 64) / 4 = 239px per cell.
     */
    public int itemWidth = (screenWidth - 60 - 64) / 4;
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        int cLeft = getPaddingLeft();
        int cTop = getPaddingTop();
        int lineHeight = 0;

        // 遍历子view
        for (int i = 0; i < cCount; i++) {
            RadioButton cView = (RadioButton) getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) cView.getLayoutParams();

            // 当前的宽度
            int cWidth = itemWidth + lp.leftMargin + lp.rightMargin;
            // 当前的宽度 + childView的宽度
            int tWidth = cLeft + cWidth + this.getPaddingRight();
            // 当前的宽度  + 前面几个childView宽度之和
            if (tWidth > (r - l)) {
                // 超出一行, 新增一行
                cLeft = this.getPaddingLeft();
                // A row's height is known only once the row wraps, so the top moves down by the
                // previous row's tallest child.
                cTop = cTop + lineHeight;

                // The new row's height starts from this child alone.
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {

                lineHeight = Math.max(lineHeight, cView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            // 未超出, 直接放置
            // child 的 左top坐标
            int rl = cLeft + lp.leftMargin;
            int rt = cTop + lp.topMargin;
            // child 的 右bottom坐标
            int rr = rl + itemWidth;
            int rb = rt + cView.getMeasuredHeight();
            fixedItemWidth = rr - rl - 20;
            // The left edge is shifted 30px in, so the button is itemWidth minus 30 wide, while
            // the next cell advances by only fixedItemWidth plus margins.
            cView.layout(rl+30, rt, rr, rb);

            // 改变每一个Button的每个padding,使文字垂直水平居中
            Paint p = new Paint();
            // Padding is recomputed on every layout. With fixedItemWidth 219 and text 99px wide,
            // padding is 60, giving 58 left and 45 right.
            p.setTextSize(cView.getTextSize());
            int fontWidth = Math.round(p.measureText(cView.getText().toString()));
            int padding = (fixedItemWidth - fontWidth) / 2;
            cView.setPadding(padding-2, 0, padding-15, 0);
            cView.setGravity(Gravity.CENTER);


            // 设置下一个child的左坐标
            cLeft = cLeft + lp.leftMargin + fixedItemWidth + lp.rightMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // wrap_content 时候, 需要的宽度和高度
        int wWidth = 0;
        int wHeight = 0;

        // Children are measured first so that their heights, and their widths before
        // fixedItemWidth is set, are available.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 用于未超出一行的累加
        int cWidth = 0;
        // 子View的数量
        int cCount = getChildCount();
        // 最大的高度(一行的最大高度)
        int maxHeight = 0;

        // 遍历所以子View
        for (int i = 0; i < cCount; i++) {
            RadioButton cView = (RadioButton) getChildAt(i);

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) cView.getLayoutParams();

            int childWidth = (fixedItemWidth == 0) ?
                    cView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin :
                    fixedItemWidth + lp.leftMargin + lp.rightMargin;
            int cHeight = cView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // When the running row width plus horizontal padding exceeds the spec size, whatever
            // the width mode, the finished row's width and height are added, and the child starts
            // the next row.
            cWidth = cWidth + childWidth;

            // 超出一行
            if ((cWidth + this.getPaddingLeft() + this.getPaddingRight()) > mWidth) {
                // maxWidth 是所有line的宽度的最大值
                wWidth = Math.max(cWidth - childWidth, wWidth);
                // 换行后, 计算下一行的cWidth
                cWidth = cWidth - cWidth + childWidth;

                // 总的高度 + 这次新的行的高度, 因为超出了, 上一行的最大高度就可以确定了(maxHeight也是一个最大高度, 注意区分)
                wHeight = wHeight + maxHeight;
                // 下行的最大高度的初始值(相当于清零操作)
                maxHeight = cHeight;
                LogDispatcher.verbose(TAG, "maxHeight:" + wHeight + "---maxWidth:" + wWidth);

            } else {
                maxHeight = Math.max(maxHeight, cHeight);
            }

            // 最后一个子View, 后面没有其它line了, 所以这里需要手动加上最后一行
            if (i == (cCount - 1)) {
                wHeight = wHeight + maxHeight;
                wWidth = Math.max(cWidth, wWidth);
            }
            // 改变每一个Button的每个padding,使文字垂直水平居中
            if (fixedItemWidth != 0) {
                // Same padding rule as onLayout, applied only once onLayout has set
                // fixedItemWidth.
                Paint p = new Paint();
                p.setTextSize(cView.getTextSize());
                int fontWidth = Math.round(p.measureText(cView.getText().toString()));
                int padding = (fixedItemWidth - fontWidth) / 2;
                cView.setPadding(padding-2, 0, padding-15, 0);
            }

        }

        // 如果模式是 MeasureSpec.AT_MOST(.UNSPECIFIED 好像不要考虑)
        wWidth = wWidth + this.getPaddingLeft() + this.getPaddingRight();
        // With no children, both sizes reduce to the padding alone.
        wHeight = wHeight + this.getPaddingTop() + this.getPaddingBottom();

        // An exact spec keeps its size; otherwise the computed content size plus padding is used.
        setMeasuredDimension(mWidthMode == MeasureSpec.EXACTLY ? mWidth : wWidth,
                mHeightMode == MeasureSpec.EXACTLY ? mHeight : wHeight);

    }

}
