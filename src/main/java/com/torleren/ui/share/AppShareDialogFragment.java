/*
 * Shares the app itself. Copying puts the fixed download link on the clipboard, system sharing
 * sends a localized invitation followed by that link, and platform shares go through the share
 * helper with the launcher icon.
 */
package com.torleren.ui.share;

import com.torleren.component_base.R;
import com.torleren.socialSdk.SharePlatform;

import org.jetbrains.annotations.NotNull;

public final class AppShareDialogFragment extends BaseShareBoardDialogFragment {

    @Override
    public String getShareText() {
        return getString(R.string.share_copy_app) + " http://www.video-app.example/index/qrdownload";
    }

    @Override
    public String getShareTitle() {
        return getString(R.string.share_copy_label);
    }

    @Override
    public void onShareRequested(@NotNull SharePlatform sharePlatform) {
        shareHelper.shareApp(requireActivity(), R.mipmap.ic_launcher, sharePlatform, shareCallback);
    }

    @Override
    public String getShareUrl() {
        return "http://www.video-app.example/index/qrdownload";
    }
}
