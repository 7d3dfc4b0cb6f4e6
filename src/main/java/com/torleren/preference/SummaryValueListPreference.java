/*
 * List preference that replaces its summary with the label of the selected entry each time
 * setValue runs.
 */
package com.torleren.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class SummaryValueListPreference extends ListPreference {

    public SummaryValueListPreference(Context context) {
        super(context);
    }

    public SummaryValueListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryValueListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SummaryValueListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void updateSummary() {
        SharedPreferences sp = getSharedPreferences();
        // The label is shown only when a value is stored under the key, or the preference is not
        // persisted, and the current value matches an entry; otherwise the previous summary stays.
        // For example a persisted preference whose key is absent from SharedPreferences keeps its
        // old summary.
        if ((sp.contains(getKey()) || !isPersistent()) && getEntry() != null) {
            setSummary(getEntry());
        }
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);

        updateSummary();
    }
}
