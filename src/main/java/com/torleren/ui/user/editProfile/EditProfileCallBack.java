/*
 * Decides which dialog fragment a preference screen shows for an editable preference, and reports
 * fragment lifecycle and visibility changes to VdsAgent. The "nickName" preference gets a
 * single-line edit dialog, and any other EditTextPreference gets the summary-hint edit dialog.
 * Every other preference is left to the default handling by returning false. The chosen dialog
 * targets the preference fragment and is shown in that fragment's parent fragment manager.
 */
package com.torleren.ui.user.editProfile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.preference.SingleLineEditTextPreferenceDialogFragmentCompat;
import com.torleren.preference.SummaryHintEditTextPreferenceDialogFragmentCompat;

@Instrumented
class EditProfileCallBack extends Fragment implements PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {

    /**
     * One tag is passed both to show and to the VdsAgent report, so the two refer to the same
     * dialog.
     */
    private static final String DIALOG_FRAGMENT_TAG = "android.support.v7.preference.PreferenceFragment.DIALOG";

    public EditProfileCallBack() {
    }

    @Override
    public boolean onPreferenceDisplayDialog(@NonNull PreferenceFragmentCompat preferenceFragment, Preference preference) {
        SummaryHintEditTextPreferenceDialogFragmentCompat dialogFragmentCompat = null;

        // Checked before the EditTextPreference test, so the nickName key gets the single-line
        // dialog even when it is an EditTextPreference. The single-line dialog is assigned to a
        // variable of the summary-hint type, so it is that type or a subclass of it.
        if ("nickName".equals(preference.getKey())) {
            dialogFragmentCompat = SingleLineEditTextPreferenceDialogFragmentCompat.newInstance(preference.getKey());
        } else if (preference instanceof EditTextPreference) {
            dialogFragmentCompat = SummaryHintEditTextPreferenceDialogFragmentCompat.newInstance(preference.getKey());
        }

        if (dialogFragmentCompat != null) {
            // The preference dialog looks up the preference it edits through its target fragment.
            // Request code 0 is not read in this code.
            dialogFragmentCompat.setTargetFragment(preferenceFragment, 0);
            FragmentManager fm = preferenceFragment.getParentFragmentManager();
            dialogFragmentCompat.show(fm, DIALOG_FRAGMENT_TAG);
            VdsAgent.showDialogFragment(dialogFragmentCompat, fm, DIALOG_FRAGMENT_TAG);

            return true;
        }

        // Returning false lets the preference fragment fall back to its own dialog handling.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
