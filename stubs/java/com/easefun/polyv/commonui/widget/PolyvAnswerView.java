// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.widget.PolyvAnswerView (the demo ships with the vendor SDK,
// which no registry serves): the view of the teacher's quiz; the stand-in has no quiz, so it stays empty.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class PolyvAnswerView extends FrameLayout {
    public PolyvAnswerView(Context context) {
        super(context);
    }

    public PolyvAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
