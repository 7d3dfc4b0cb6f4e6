/*
 * VideoView whose measured size is the spec sizes with width and height swapped; for example, a
 * 1080 by 1920 spec measures 1920 wide and 1080 tall. getDefaultSize with a minimum of 0 ignores
 * the video's own size, and an UNSPECIFIED axis gives 0.
 */
package com.torleren.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // 宽高对调
        setMeasuredDimension(height, width);
    }
}
