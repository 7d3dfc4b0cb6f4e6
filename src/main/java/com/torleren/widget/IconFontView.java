/*
 * Draws one text string centered in the view, in a typeface loaded from an asset file. The text,
 * color and asset path come from XML attributes in the constructor. onDraw recomputes the text
 * size on every frame so the string fills the padded area.
 */
package com.torleren.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.torleren.lib_base.R;

public class IconFontView extends View {

    /**
     * Shared across draws; onDraw changes only its text size.
     */
    private final TextPaint paint;
    /**
     * Empty by default, so a view without android:text draws nothing.
     */
    private String iconText = "";

    public IconFontView(Context context) {
        this(context, null, 0, 0);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument View constructor exists only from API 21; the other constructors all chain
     * here.
     */
    @TargetApi(21)
    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconFontView, defStyleAttr, defStyleRes);
            final int N = a.getIndexCount();
            ColorStateList textColors = null;
            String value = null;
            // Only attributes actually set in XML or the style are visited.
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.IconFontView_android_text) {
                    iconText = a.getText(attr).toString();
                } else if (attr == R.styleable.IconFontView_android_textColor) {
                    textColors = a.getColorStateList(attr);
                } else if (attr == R.styleable.IconFontView_fontAsset) {
                    value = a.getString(attr);
                }
            }
            a.recycle();

            // Without a fontAsset attribute the paint keeps its default typeface.
            Typeface createFromAsset = value != null ? Typeface.createFromAsset(getContext().getAssets(), value) : null;
            if (createFromAsset != null) {
                paint.setTypeface(createFromAsset);
            }
            if (textColors != null) {
                // Only the default color of the list is used; state-specific colors are ignored.
                paint.setColor(textColors.getDefaultColor());
            } else {
                paint.setColor(Color.BLACK);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // The larger padding is applied to both sides, so the text stays centered in the view.
        paddingLeft = paddingLeft > paddingRight ? paddingLeft : paddingRight;
        paddingTop = paddingTop > paddingBottom ? paddingTop : paddingBottom;
        int textSizeW = getWidth() - paddingLeft * 2;
        int textSizeH = getHeight() - paddingTop * 2;
        // The text size is the smaller of the padded width and height: a 100x60 view with padding
        // 10 gives 80 vs 40, so 40.
        int textSize = textSizeW > textSizeH ? textSizeH : textSizeW;
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int x = getWidth() / 2;
        // The baseline sits half the ascent below the center, less three quarters of the leading.
        // The text is already centered horizontally by the paint's CENTER alignment at x.
        int y = (int) (getHeight() / 2 + Math.abs(fontMetrics.ascent) / 2 - 3 * fontMetrics.leading / 4);
        canvas.drawText(iconText, x, y, paint);
    }

}
