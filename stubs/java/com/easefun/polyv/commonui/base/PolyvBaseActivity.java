// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.base.PolyvBaseActivity (the
// demo ships with the vendor SDK, which no registry serves): the demo's base page; only its relogin tip
// is used: it tells the viewer that the account logged in elsewhere and closes the
// page when they confirm.
package com.easefun.polyv.commonui.base;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PolyvBaseActivity extends AppCompatActivity {
    public static void showReloginTip(Activity activity, String channelId, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                .show();
    }
}
