/*
 * Headless fragment that asks for the draw-over-other-apps permission the floating video window
 * needs. onCreate checks the permission at once. If it is held, the fragment removes itself;
 * otherwise a rationale dialog offers to open the system overlay settings screen. When that screen
 * returns, onActivityResult reads the permission again, shows a granted or denied toast and
 * removes the fragment.
 */
package com.torleren.ui.videoPlayer.installer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.component_media.R;
import com.torleren.util.ToastUtil;
import com.torleren.util.kotlin.FragmentUtils;
import com.torleren.util.kotlin.SettingsIntentKt;

import org.jetbrains.annotations.Nullable;

/**
 * Settings.canDrawOverlays and the overlay settings action exist only from API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FloatVideoCheckerFragment extends BaseFragment {

    /**
     * Matches the settings screen's result back to this fragment in onActivityResult.
     */
    private static final int REQUEST_CODE_OVERLAY = 1234;


    private void checkOverlayPermission() {
        if (Settings.canDrawOverlays(requireContext())) {
            FragmentUtils.removeSelf(this);
        } else {
            final FloatVideoCheckerFragment checkFragment = this;
            new AlertDialog.Builder(requireContext())
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(R.string.permissionRationale_floatVideoWindow_systemAlertWindow)
                    .setPositiveButton(R.string.permission_allow,
                            (dialog, which) -> checkFragment.requestOverlayPermission(dialog, which))
                    .setNegativeButton(R.string.permission_deny, null)
                    .show();
        }
    }

    private void requestOverlayPermission(DialogInterface dialog, int which) {
        // Reports the dialog click to the GrowingIO agent before opening settings.
        VdsAgent.lambdaOnDialogClick(dialog, which);
        SettingsIntentKt.startAppSettingsForResult(requireActivity(),
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, REQUEST_CODE_OVERLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OVERLAY) {
            // The result code is not used; the permission state is read again directly.
            if (!Settings.canDrawOverlays(requireContext())) {
                ToastUtil.show(this, R.string.permissionDenied_floatVideoWindow_systemAlertWindow);
            } else {
                ToastUtil.show(this, R.string.permissionAllowed_floatVideoWindow_systemAlertWindow);
            }
            FragmentUtils.removeSelf(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkOverlayPermission();
    }
}
