/*
 * Adds Checkable support on top of the superclass of the same name. It keeps its own checked flag,
 * which isChecked and toggle read, passes each change to the superclass and tells one optional
 * listener.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

public class PolyvMediaCheckView extends com.easefun.polyv.commonui.widget.PolyvMediaCheckView implements Checkable {

    private boolean checked = false;

    private OnCheckedChangedListener checkedChangedListener;

    private boolean notifying = false;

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
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, so the listener only hears real changes.
        if (checked != this.checked) {
            super.setChecked(checked);
            this.checked = checked;
            // If the listener calls setChecked again, the nested change is stored and passed to
            // the superclass but not announced, which avoids recursive callbacks.
            if (notifying) {
                return;
            }
            notifying = true;
            OnCheckedChangedListener listener = checkedChangedListener;
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
            notifying = false;
        }
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        checkedChangedListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(PolyvMediaCheckView view, boolean checked);
    }
}
