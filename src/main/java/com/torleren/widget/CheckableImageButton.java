/*
 * A material checkable image button. It reads android:checked from XML, toggles itself on each
 * click, and tells one listener whenever its checked state actually changes, by click or by
 * setChecked.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.util.AttributeSet;

import com.torleren.lib_libraryhelper.R;

public class CheckableImageButton extends com.google.android.material.internal.CheckableImageButton {

    private OnCheckedChangeListener checkedChangeListener;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The initial state defaults to false; at that point no listener can be set yet, so it is
        // not notified.
        TypedArray defaults = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageButton, defStyleAttr, 0);
        boolean checked = defaults.getBoolean(R.styleable.CheckableImageButton_android_checked, false);
        defaults.recycle();
        setChecked(checked);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public boolean performClick() {
        // Toggle the checked state first, then let the base class handle the click.
        toggle();
        // Toggling first means click listeners run by the base class already see the new state.
        final boolean handled = super.performClick();
        if (!handled) {
            // No click listener handled the click, so play the click sound manually.
            playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change notifies; the listener gets isChecked() read back after the base
        // call, not the argument.
        if (isChecked() != checked) {
            super.setChecked(checked);
            if (null != checkedChangeListener)
                checkedChangeListener.onCheckedChanged(this, isChecked());
        }
    }

    /**
     * One listener at a time; passing null stops notifications.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageButton cv, boolean isChecked);
    }
}
