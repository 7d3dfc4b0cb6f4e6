// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.widget.PolyvMediaCheckView (the
// demo ships with the vendor SDK, which no registry serves): the camera / microphone switch of the
// link-mic bar; a checkable image whose selected state follows the checked state.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class PolyvMediaCheckView extends AppCompatImageView implements Checkable {
    private boolean checked;

    public PolyvMediaCheckView(Context context) {
        super(context);
    }

    public PolyvMediaCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvMediaCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
