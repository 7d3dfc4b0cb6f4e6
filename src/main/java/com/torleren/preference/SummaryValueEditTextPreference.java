/*
 * Edit-text preference whose summary mirrors its current text: every setText call passes the new
 * text on to setSummary, and the four-argument constructor does the same once at creation.
 */
package com.torleren.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class SummaryValueEditTextPreference extends EditTextPreference {

    public SummaryValueEditTextPreference(Context context) {
        super(context);
    }

    public SummaryValueEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryValueEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SummaryValueEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        updateSummary();
    }

    private void updateSummary() {
        // A null text gives a null summary.
        setSummary(getText());
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        updateSummary();
    }
}
