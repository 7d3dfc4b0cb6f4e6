/*
 * Turns a preference click into a two-step choice. The first list dialog shows the keys in items,
 * and picking one opens a second list with that key's values from itemsMap. The chosen key and
 * value are then passed to the callback, and each dialog is dismissed as soon as an item in it is
 * picked.
 */
package com.torleren.ui.user.editProfile;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.util.lambdaFunction.Action2;

import java.util.Map;

class ChoicePreferenceListener implements Preference.OnPreferenceClickListener {
    private final String[] items;
    private final Action2<String, String> callback;
    private final Map<String, String[]> itemsMap;

    public ChoicePreferenceListener(String[] items, Map<String, String[]> itemsMap,
                                    Action2<String, String> callback) {
        this.items = items;
        this.itemsMap = itemsMap;
        this.callback = callback;
    }

    /**
     * which indexes itemValue, the array shown in the second dialog, so the callback receives the
     * key chosen in the first step together with the value chosen here.
     */
    private void onItemChosen(String[] itemValue, String key, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        dialog.dismiss();
        String value = itemValue[which];
        callback.accept(key, value);
    }

    private void showOptions(Preference preference, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        String key = items[which];
        // Looked up before the first dialog is dismissed. A key that has no entry in itemsMap
        // yields null, which is then handed to setItems as the list.
        String[] itemValue = itemsMap.get(key);
        dialog.dismiss();
        new AlertDialog.Builder(preference.getContext())
                .setTitle(preference.getTitle())
                .setNegativeButton(android.R.string.cancel, null)
                .setItems(itemValue, (dialog1, which1) -> this.onItemChosen(itemValue, key, dialog1, which1))
                .show();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(preference.getContext())
                .setTitle(preference.getTitle())
                .setNegativeButton(android.R.string.cancel, null)
                .setItems(items, ((dialog, which) -> this.showOptions(preference, dialog, which)));
        builder.show();
        // Returning true marks the click as handled, so the preference does no further click
        // processing of its own.
        return true;
    }
}
