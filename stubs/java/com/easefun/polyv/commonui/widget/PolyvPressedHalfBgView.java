// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.widget.PolyvPressedHalfBgView (the demo ships with the vendor SDK,
// which no registry serves): the 'unread messages' label; a plain text view.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PolyvPressedHalfBgView extends AppCompatTextView {
    public PolyvPressedHalfBgView(Context context) {
        super(context);
    }

    public PolyvPressedHalfBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPressedHalfBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
