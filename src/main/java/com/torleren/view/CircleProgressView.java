/*
 * Draws a ring progress indicator: a full background circle, and over it an arc from startAngle
 * sweeping current / max of 360 degrees. The value comes from setCurrent, either called directly
 * or driven by the animator from startAnimation, which counts linearly from 0 to a given end. Each
 * change notifies the listener and redraws. onMeasure makes the view square and sets the arc
 * bounds onDraw uses, inset by half the stroke.
 */
package com.torleren.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.torleren.component_base.R;

/**
 * 环形进度条
 */

public class CircleProgressView extends View {

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example 1.5
     * dp at density 3 gives 4.5 + 0.5 = 5.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 自动四舍五入
        return (int) (dpValue * scale + 0.5f);
    }

    private Paint backgroundPaint;//背景圆paint（底层）
    private Paint progressPaint;//进度paint（上层）
    private int progressColor = Color.RED;//进度颜色

    private int current;
    private float startAngle;//开始角度

    private final RectF arcBounds = new RectF();
    private float strokeWidth;//paint 宽度

    private int max = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {

        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressView);

        // Used as the arc's start in degrees, where 0 points to three o'clock and angles grow
        // clockwise; the default is 1.
        startAngle = typedArray.getInt(R.styleable.CircleProgressView_location_start, 1);
        // The default stroke is 4 dp. The same width drives both paints and the arc inset in
        // onMeasure.
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_progress_width, dpToPx(context, 4));
        progressColor = typedArray.getColor(R.styleable.CircleProgressView_progress_color, progressColor);

        typedArray.recycle();

        //初始化paint
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(0xff6d0aed);
        // Round caps extend past each arc end by half the stroke width.
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);  // 设置抗锯齿，让绘制的图形更平滑
        progressPaint.setStyle(Paint.Style.STROKE);//设置画笔的风格 为空心圆
        progressPaint.setStrokeWidth(strokeWidth);//设置线的宽度
        progressPaint.setColor(progressColor);//设置进度的颜色
        progressPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
    }

    /**
     * Only the latest animator is kept; startAnimation cancels the previous one first.
     */
    private ValueAnimator animator;

    private void onAnimatorUpdate(ValueAnimator valueAnimator) {
        setCurrent((int) valueAnimator.getAnimatedValue());
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 开始动画
     */
    public void startAnimation(int max, int time) {
        cancelAnimation();
        // Counts current from 0 to the given end over time milliseconds. max is set separately, so
        // the ring fills fully only when setMax gets the same value.
        animator = ValueAnimator.ofInt(0, max);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onAnimatorUpdate);
        animator.start();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        // Repeated values return early, so the listener hears each value once and no redraw is
        // requested for them.
        if (this.current == current) {
            return;
        }
        this.current = current;

        if (animProgressListener != null) {
            animProgressListener.onProgress(current);
        }

        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //在View与Window分开时 取消动画
        cancelAnimation();
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 饼状图以及环状效果可以直接利用画弧的API
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        // Sweep in degrees; for example current 30 with max 120 gives 90, a quarter ring.
        float currentAngle = 360 * (float) current / (float) max;
        canvas.drawArc(arcBounds, startAngle, currentAngle, false, progressPaint);
    }

    /**
     * 测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller side is used for both dimensions to keep the ring circular. The measure
        // modes are kept from the incoming specs.
        int min = Math.min(width, height);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(min, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(min, MeasureSpec.getMode(heightMeasureSpec)));
        // Insetting by half the stroke keeps the stroke inside the view; a 100 px view with an 8
        // px stroke gives bounds from 4 to 96.
        arcBounds.set(strokeWidth / 2f, strokeWidth / 2f, min - strokeWidth / 2f, min - strokeWidth / 2f);
    }

    private OnAnimProgressListener animProgressListener;

    public void setOnAnimProgressListener(OnAnimProgressListener animProgressListener) {
        this.animProgressListener = animProgressListener;
    }

    public interface OnAnimProgressListener {
        /**
         * 进度回调
         */
        void onProgress(int current);
    }

}
