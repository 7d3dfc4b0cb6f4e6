/*
 * Base for share boards that turns three abstract getters (URL, text and title) into two shared
 * actions: copying the URL to the clipboard and handing the text to the system share chooser.
 * Subclasses supply the getters and do their platform sharing through the shared shareHelper.
 */
package com.torleren.ui.share;

import com.torleren.socialSdk.ShareService;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.torleren.base.app.ServiceLocator;
import com.torleren.component_base.R;
import com.torleren.util.ToastUtil;

abstract class BaseShareBoardDialogFragment extends AbsShareBoardDialogFragment {
    public BaseShareBoardDialogFragment() {
    }

    /**
     * Fetched from the service locator once per fragment instance; subclasses use it in
     * onShareRequested.
     */
    public final ShareService shareHelper = ServiceLocator.getLibDependency();

    public abstract String getShareUrl();

    public abstract String getShareText();

    public abstract String getShareTitle();

    @Override
    public void onCopyRequested() {
        // 复制到剪贴板。
        final String url = getShareUrl();
        String title = getShareTitle();
        ClipboardManager clipboardManager = ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE));
        // The title only labels the clip. The copied content is the URL, not the longer share
        // text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(title, url));
        ToastUtil.show(this, R.string.share_copy_success);
    }

    @Override
    public void onPlatformNativeRequested() {
        String text = getShareText();
        String title = getShareTitle();
        // The subject is the title and the body is the share text, so what is sent here differs
        // from what onCopyRequested copies.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireContext().startActivity(Intent.createChooser(intent, getString(R.string.share_share)));
    }
}
