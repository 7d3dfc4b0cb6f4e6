/*
 * Fragment that, the first time it is asked whether content is ready and the app was installed
 * from the Play Store, shows a rating dialog and removes itself. The positive button opens the
 * store listing, the negative one opens the feedback page, and the neutral one just dismisses.
 * Both click handlers reach the page through the dialog's owner activity, since the fragment is
 * already gone.
 */
package com.torleren.ui.videoPlayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.AppConstants;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.base.fragment.ContentReadyAware;
import com.torleren.component_media.R;
import com.torleren.util.PlayStoreChecker;
import com.torleren.util.ToastUtil;
import com.torleren.util.kotlin.FragmentUtils;

/**
 * 如果在google play安装应用，评价互推引导
 */

public class GotoPlayStoreVideoDetailFragment extends BaseFragment implements ContentReadyAware {
    //是否已展示过
    private boolean feedbackShown = false;

    //去应用商店评价
    private void onGotoPlayStoreClicked(DialogInterface dialog, int which) {
        // Reports the dialog click to VdsAgent before handling it.
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // The fragment removed itself when it showed the dialog; the page is the dialog's owner.
        final Activity activity = ((Dialog) dialog).getOwnerActivity();
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + AppConstants.PACKAGE_NAME));
        // With no app able to open the market link, a toast is shown and the page stays open.
        if (marketIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(marketIntent);
            // The page is closed only after the store has been opened.
            activity.finish();
        } else {
            ToastUtil.show(activity, R.string.mainMy_gotoPlayStoreFeedback_notFound);
        }
    }

    private void onFeedbackClicked(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        final Activity activity = ((Dialog) dialog).getOwnerActivity();
        ARouter.getInstance().build("/user/feedback").navigation(activity, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {
                // The page closes only once navigation arrives; a lost or interrupted route leaves
                // it open.
                activity.finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }

    /**
     * Greys out the negative and neutral buttons, leaving the positive one in the default colour.
     */
    private static void styleDialogButtons(AlertDialog alertDialog, DialogInterface dialog) {
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        negativeButton.setTextColor(0xFF808080);
        neutralButton.setTextColor(0xFF808080);
    }

    @Override
    public boolean isContentReady() {
        // True on the one call that shows the dialog; the flag makes every later call on this
        // instance return false.
        boolean ready = new PlayStoreChecker(requireContext()).isInstalledFromPlayStore() && !feedbackShown;
        if (ready) {
            feedbackShown = true;
            AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.gotoPlayStoreFeedback_title)
                    .setMessage(R.string.gotoPlayStoreFeedback_content)
                    .setPositiveButton("" + getString(R.string.gotoPlayStoreFeedback_yes), this::onGotoPlayStoreClicked)
                    .setNegativeButton(R.string.gotoPlayStoreFeedback_po, this::onFeedbackClicked)
                    .setNeutralButton(R.string.gotoPlayStoreFeedback_no, null)
                    .create();
            // The owner activity is what the click handlers use after this fragment has removed
            // itself.
            alertDialog.setOwnerActivity(requireActivity());
            alertDialog.setOnShowListener(dialog -> styleDialogButtons(alertDialog, dialog));
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
            // Removed right after showing, so the dialog outlives the fragment.
            FragmentUtils.removeSelf(this);
        }
        return ready;
    }
}
