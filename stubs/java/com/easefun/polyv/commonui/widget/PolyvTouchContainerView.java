// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.widget.PolyvTouchContainerView (the demo ships with the vendor SDK,
// which no registry serves): the container of the video and PPT; a plain container.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class PolyvTouchContainerView extends FrameLayout {
    public PolyvTouchContainerView(Context context) {
        super(context);
    }

    public PolyvTouchContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvTouchContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
