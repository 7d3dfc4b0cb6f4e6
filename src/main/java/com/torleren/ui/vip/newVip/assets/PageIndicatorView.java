/*
 * Draws a horizontal row of filled dots as a page indicator, with one dot in the select color and
 * the rest in the unselect color. Count, radius, gap, selected position and colors are read from
 * XML attributes in the constructor and can be changed later through the setters. onMeasure sizes
 * the view to fit the row when wrapping, and onDraw lays the dots out from the left edge at a
 * fixed spacing.
 */
package com.torleren.ui.vip.newVip.assets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.torleren.component_list.R;

public class PageIndicatorView extends View {

    /**
     * 1-based position of the highlighted dot; a value outside 1..circleNumber highlights none.
     */
    private int selectIndex = 1;
    private int circleNumber;
    /**
     * Radius of each dot in pixels, so each dot is twice this wide.
     */
    private int circleSize;
    private int circleInterval;
    private final Paint paint = new Paint();
    private int selectColor;
    private int unSelectColor;
    private final int screenWidth;
    private final int screenHeight;
    private int viewWidth;
    private int viewHeight;

    public PageIndicatorView(Context context) {
        this(context, null);
    }


    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);//使用抗锯齿功能
        paint.setColor(Color.BLACK);  //设置画笔颜色
        paint.setStrokeWidth(20);//设置画笔宽度
        paint.setStyle(Paint.Style.FILL);//设置画笔模式为填充

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        //获取自定义属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, defStyleAttr, 0);
        // getIndexCount counts only attributes actually given in the XML or style, so a field
        // whose attribute is absent is never assigned here and keeps its initial value:
        // selectIndex 1, every other field 0.
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.PageIndicatorView_circleInterval) {
                circleInterval = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.PageIndicatorView_circleNumber) {
                circleNumber = ta.getInt(attr, 4);
            } else if (attr == R.styleable.PageIndicatorView_circleSize) {
                circleSize = ta.getDimensionPixelOffset(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.PageIndicatorView_selectIndex) {
                selectIndex = ta.getInt(attr, 1);
            } else if (attr == R.styleable.PageIndicatorView_circleSelectColor) {
                selectColor = ta.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.PageIndicatorView_circleUnSelectColor) {
                unSelectColor = ta.getColor(attr, Color.BLACK);
            }
        }
        // recycle returns the TypedArray to the framework pool; it must not be read after this.
        ta.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dot i is centred at x = (2i - 1) * r + gap * (i - 1) and y = r, so neighbouring centres
        // are 2r + gap apart; with r 12 and gap 12 the first three centres fall at 12, 48 and 84.
        for (int i = 1; i <= circleNumber; i++) {
            if (selectIndex == i) {
                paint.setColor(selectColor);
                canvas.drawCircle((2 * i - 1) * circleSize + circleInterval * (i - 1), circleSize, circleSize, paint);
            } else {
                paint.setColor(unSelectColor);
                canvas.drawCircle((2 * i - 1) * circleSize + circleInterval * (i - 1), circleSize, circleSize, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width;
        int height;


        //Measure Width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        //Measure Height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        if (widthMode == MeasureSpec.AT_MOST) {
            //Wrap all circles plus the intervals between them
            width = getPaddingLeft() + getPaddingRight() + circleNumber * circleSize * 2 + Math.max(0, circleNumber - 1) * circleInterval;
        } else if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = 0;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            //Wrap a single circle
            height = getPaddingBottom() + getPaddingTop() + circleSize * 2;
        } else if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.EXACTLY) {
            //Takes the width spec size
            height = widthSize;
        } else {
            height = 0;
        }


        // resolveSize caps the wanted size at the spec size under AT_MOST and uses the spec size
        // under EXACTLY.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        //Finally,lastly,don't forget to save the measurement!
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setIndex(int index) {
        // Only the upper bound is clamped: an index above circleNumber highlights the last dot,
        // while 0 or less highlights none. postInvalidate allows this call from a non-UI thread.
        this.selectIndex = Math.min(index, circleNumber);
        postInvalidate();
    }

    public void setmCircleNumber(int mCircleNumber) {
        // The count sets the wrap-content width, so it asks for a new layout. setIndex clamps
        // against the current circleNumber, so set the count before the index.
        this.circleNumber = mCircleNumber;
        requestLayout();
    }

    public void setmSelectColor(int mSelectColor) {
        // The new color appears on the next redraw, since this setter does not invalidate.
        this.selectColor = mSelectColor;
    }

    public void setmUnSelectColor(int mUnSelectColor) {
        this.unSelectColor = mUnSelectColor;
    }
}
