/*
 * Edit-text preference dialog that keeps its parent's summary-as-hint behaviour and also limits
 * the input field to one line.
 */
package com.torleren.preference;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class SingleLineEditTextPreferenceDialogFragmentCompat extends SummaryHintEditTextPreferenceDialogFragmentCompat {

    public static SingleLineEditTextPreferenceDialogFragmentCompat newInstance(String key) {
        // Built like the parent's newInstance; the key in ARG_KEY is how the dialog finds its
        // preference.
        SingleLineEditTextPreferenceDialogFragmentCompat fragment =
                new SingleLineEditTextPreferenceDialogFragmentCompat();
        Bundle args = new Bundle(1);
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);

        EditText editText = view.findViewById(android.R.id.edit);
        // Runs after super.onBindDialogView, so the hint set by the parent stays and only the line
        // mode changes.
        editText.setSingleLine(true);
    }
}
