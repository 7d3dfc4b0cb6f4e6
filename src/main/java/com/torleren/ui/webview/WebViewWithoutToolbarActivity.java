/*
 * Browser screen without a toolbar, routed at /view/webViewWithoutTitleBar. It resolves its start
 * URL the same way WebViewActivity does: from the url extra, or else from the url query parameter
 * of a second string extra. It uses its own layout and applies WebViewUtils settings on top of the
 * base web view setup. It registers no JavaScript bridges and has no share menu.
 */
package com.torleren.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.TrackedPage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.component_base.R;
import com.torleren.util.WebViewUtils;
import com.torleren.widget.ObservableWebView;

import org.jetbrains.annotations.NotNull;

/**
 * 无标题栏的 webView
 */
@Route(path = "/view/webViewWithoutTitleBar")
public class WebViewWithoutToolbarActivity extends BaseWebViewActivity implements TrackedPage {

    //region override
    @Nullable
    @Override
    public String getPageId() {
        return webView != null ? webView.getUrl() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title extra may be missing, in which case null is passed.
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    @NonNull
    public String getInitialTitle() {
        Intent intent = getIntent();

        String title = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        // Falls back to the decoded url query parameter of another string extra, and to an empty
        // string when neither source yields a value.
        String redirectUrl = intent.getStringExtra("NTeRQWvye18AkPd6G");
        title = redirectUrl == null ? null : Uri.parse(redirectUrl).getQueryParameter("url");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return "";
    }

    @Override
    public void setupWebView(@NotNull ObservableWebView webView, @NotNull ProgressBar progressBar) {
        super.setupWebView(webView, progressBar);
        // Runs after the base setup, so these settings are applied over any the base class made.
        WebViewUtils.configure(webView);
    }

    @Override
    public void setupContentView() {
        setContentView(R.layout.activity_base_webview_without_toolbar);
    }
    //endregion

}
