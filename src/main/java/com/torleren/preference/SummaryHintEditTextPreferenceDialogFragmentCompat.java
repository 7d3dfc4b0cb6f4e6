/*
 * Edit-text preference dialog that shows the preference's current summary as the hint of its input
 * field.
 */
package com.torleren.preference;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.preference.EditTextPreferenceDialogFragmentCompat;

public class SummaryHintEditTextPreferenceDialogFragmentCompat extends EditTextPreferenceDialogFragmentCompat {

    public static SummaryHintEditTextPreferenceDialogFragmentCompat newInstance(String key) {
        final SummaryHintEditTextPreferenceDialogFragmentCompat fragment =
                new SummaryHintEditTextPreferenceDialogFragmentCompat();
        // The preference key goes into ARG_KEY, which the androidx base dialog reads to find the
        // preference that getPreference() returns.
        Bundle args = new Bundle(1);
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);

        EditText editText = view.findViewById(android.R.id.edit);
        // A null summary leaves the field without a hint.
        editText.setHint(getPreference().getSummary());
    }
}
