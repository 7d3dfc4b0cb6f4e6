/*
 * An AppCompat checked text view that flips its check on each click and notifies one listener only
 * when the checked state changes. Unlike the image button, it reads no initial state from
 * attributes.
 */
package com.torleren.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class CheckedTextView extends AppCompatCheckedTextView {

    private OnCheckedChangeListener checkedChangeListener;

    public CheckedTextView(Context context) {
        this(context, null);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // Toggle the checked state first, then let the base class handle the click.
        toggle();
        // Toggling before the base click means click listeners see the updated check.
        final boolean handled = super.performClick();
        if (!handled) {
            // No click listener handled the click, so play the click sound manually.
            playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values return early, so repeated calls never notify twice.
        if (isChecked() != checked) {
            super.setChecked(checked);
            // The value reported is read back from the view after the base call.
            if (null != checkedChangeListener)
                checkedChangeListener.onCheckedChanged(this, isChecked());
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckedTextView cv, boolean isChecked);
    }

}
