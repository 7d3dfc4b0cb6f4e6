/*
 * Draws text over a filled rounded rectangle in its own text colour. Layout measures with getSize
 * before drawing, and getSize stores the padded width in a field that draw uses as the rectangle's
 * right edge.
 */
package com.torleren.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 圆角背景 Span
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
  /**
   * 背景色
   */
  private final int backgroundColor;
  /**
   * 文字色
   */
  private final int textColor;

  /**
   * 圆角半径
   */
  private final int radius;
  /**
   * 宽
   */
  private int width;
  public RoundedBackgroundSpan(int backgroundColor, int textColor, int radius) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.radius = radius;
  }

  @Override
  public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
    int oldColor = paint.getColor();
    float oldStrokeWidth = paint.getStrokeWidth();
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);

    float strokeWidth = 5;
    paint.setStrokeWidth(strokeWidth);
    paint.setAntiAlias(true);//用于抗锯齿
    // Horizontally the rect spans from x plus half the 5px stroke to x + width. Vertically it runs
    // from the baseline plus ascent, shifted by the half stroke, down to the baseline plus
    // descent.
    RectF rect = new RectF(x + strokeWidth / 2 - 0, y + strokeWidth / 2 + paint.ascent(), width + x, paint.descent() + y);
    canvas.drawRoundRect(rect, radius, radius, paint);
    paint.setColor(textColor);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(oldStrokeWidth);
    // Starting at x + radius matches the left padding that getSize added.
    canvas.drawText(charSequence, start, end, x + radius, y, paint);
    paint.setColor(oldColor);
  }

  @Override
  public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    // For text 40 wide with radius 8, width becomes 56, and the method reports 61 to the layout.
    width = (int)(paint.measureText(charSequence, start, end) + radius * 2);
    return width + 5;
  }
}
