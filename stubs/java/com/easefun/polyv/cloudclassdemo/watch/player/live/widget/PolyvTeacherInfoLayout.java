// Stand-in for the Polyv cloud-class demo app's
// com.easefun.polyv.cloudclassdemo.watch.player.live.widget.PolyvTeacherInfoLayout (the demo ships with
// the vendor SDK, which no registry serves): the teacher's info over the video; a plain container.
package com.easefun.polyv.cloudclassdemo.watch.player.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvTeacherInfoLayout extends FrameLayout {
    public PolyvTeacherInfoLayout(Context context) {
        super(context);
    }

    public PolyvTeacherInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvTeacherInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
