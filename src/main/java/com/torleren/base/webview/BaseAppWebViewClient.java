/*
 * Web view client that passes each URL to a WebViewUrlOverrider and answers its callbacks. share
 * shows a share dialog on the activity's fragment manager, while relogin and showImage navigate by
 * router path. close is left to subclasses. superShouldOverrideUrlLoading gives the overrider a
 * way back to the library client's default handling.
 */
package com.torleren.base.webview;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.socialSdk.ShareContent;
import com.torleren.ui.share.ShareDialogFactory;

public abstract class BaseAppWebViewClient extends BaseLibWebViewClient implements WebViewUrlOverrider.UrlOverrideListener {

    /**
     * The overrider holds this client as its listener, so its page actions land on the methods
     * below.
     */
    private final WebViewUrlOverrider urlOverrider = new WebViewUrlOverrider(this);
    private final FragmentActivity activity;

    public BaseAppWebViewClient(FragmentActivity context, @Nullable ProgressBar progressBar) {
        super(context, progressBar);
        activity = context;
    }

    @Override
    public void share(ShareContent shareContent) {
        final DialogFragment dialogFragment = ShareDialogFactory.createContentShare(shareContent);
        final FragmentManager fm = activity.getSupportFragmentManager();
        dialogFragment.show(fm, "CommonShareFactory");
        // The dialog is reported to the analytics agent with the same manager and tag it was shown
        // with.
        VdsAgent.showDialogFragment(dialogFragment, fm, "CommonShareFactory");
    }

    @Override
    public void relogin() {
        ARouter.getInstance().build("/user/relogin").navigation();
    }

    @Override
    public void showImage(String url) {
        // The image URL travels to the preview route under the key preview.
        ARouter.getInstance().build("/view/shareImage").withString("preview", url).navigation();
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        return urlOverrider.shouldOverrideUrl(view, url);
    }

    @Override
    public boolean superShouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        // Calls the superclass directly, because calling shouldOverrideUrlLoading here would
        // re-enter the overrider and recurse.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
