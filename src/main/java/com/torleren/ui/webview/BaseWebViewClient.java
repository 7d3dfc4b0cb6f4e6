/*
 * Web view client whose close action finishes the activity it was built with; page progress and
 * the other callbacks come from BaseAppWebViewClient.
 */
package com.torleren.ui.webview;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.torleren.base.webview.BaseAppWebViewClient;

public class BaseWebViewClient extends BaseAppWebViewClient {

    private final Activity activity;

    public BaseWebViewClient(FragmentActivity activity, ProgressBar progressBar) {
        super(activity, progressBar);
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.finish();
    }

}
