/*
 * Generic in-app browser screen, reached through the /view/webView route or the static intent
 * builders. onCreate injects the preview extra, sets the title and registers a JavaScript
 * interface plus two named handlers on the web view. Each time a page starts, the custom client
 * clears the old share data and disables the share menu item. When the page finishes, it
 * re-enables the item and runs a script that reports the page's meta description back through
 * JsBridge. Tapping share combines the web view, previewUrl and that description into a share
 * dialog.
 */
package com.torleren.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.TrackedPage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.bean.user.Talker;
import com.torleren.component_base.R;
import com.torleren.retrofitUtil.LiveApi;
import com.torleren.ui.share.ShareDialogFactory;
import com.torleren.util.LogDispatcher;
import com.torleren.util.PaymentJsBridgeFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Web View 基础浏览页面
 */
@Route(path = "/view/webView")
public class WebViewActivity extends BaseWebViewActivity implements TrackedPage {

    private static final String TAG = "KW_WebViewActivity";

    /**
     * Last meta description reported through JsBridge.getDescription. It is null until a page
     * reports one and is not reset when a new page starts.
     */
    private String description;

    //region arouter
    @Autowired(name = "preview")
    public String previewUrl;

    /**
     * Assigned in onCreateOptionsMenu; the page callbacks null-check it because they may run
     * before the menu is created.
     */
    private MenuItem shareMenuItem;

    // url 中 disableShare=1 或 true 时不显示分享按钮
    private boolean isShareEnabled(String url) {
        // A null or empty URL counts as shareable.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        try {
            // Both the URL and the parameter name are lowercased, so DisableShare=TRUE also
            // matches. For example, "...?disableShare=1" returns false, while a URL without the
            // parameter gives null and returns true.
            String disableShare = Uri.parse(url.toLowerCase()).getQueryParameter("disableShare".toLowerCase());
            return !"1".equals(disableShare) && !"true".equalsIgnoreCase(disableShare);
        } catch (Exception e) {
            // Any parse failure keeps sharing enabled.
            LogDispatcher.error(TAG, "isUrlEnableShare: " + url, e);
            return true;
        }
    }

    public class JsBridge {

        public static final String JS_INTERFACE_NAME = "yikeWebHelp";
        /**
         * Reads the content of the description meta tag and hands it to getDescription. If the
         * page has no such tag, the script fails inside the page and description keeps its
         * previous value.
         */
        public static final String DESCRIPTION_SCRIPT = "javascript:window.yikeWebHelp.getDescription(document.querySelector('meta[name=\"description\"]').content);";

        @SuppressWarnings("unused")
        @Keep
        @JavascriptInterface
        public void getDescription(String description) {
            // Written from the JavaScript callback thread and read later, when the share item is
            // tapped.
            WebViewActivity.this.description = description;
        }

        @SuppressWarnings("unused")
        @Keep
        @JavascriptInterface
        public void changeTitleBarVisible(boolean visible) {
            // JS 回调不在主线程, 切回主线程修改 View
            runOnUiThread(() -> toolbar.setVisibility(visible ? View.VISIBLE : View.GONE));
        }
    }

    //region intent
    public static Intent createTalkerIntent(Context context, Talker talker) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // URL is the talker video base plus "/" plus the talker's vid. No title or preview extra
        // is set, so previewUrl stays null.
        intent.putExtra("url", LiveApi.Companion.getTalkerVideoUrl() + "/" + talker.getVid());
        return intent;
    }

    /**
     * The preview extra ends up in previewUrl through the ARouter injection in onCreate, and
     * getInitialTitle returns the url extra.
     */
    public static Intent createIntent(Context context, String title, String preview, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("preview", preview);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    @NonNull
    public BaseWebViewClient createWebViewClient(@NonNull ProgressBar progressBar) {
        // Anonymous subclass, so the callbacks can reach this activity's share item, web view and
        // fragment manager.
        return new BaseWebViewClient(this, progressBar) {

            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                super.onPageFinished(view, url);
                // Sharing is only allowed once the page has finished loading.
                if (shareMenuItem != null)
                    shareMenuItem.setEnabled(true);

                //尝试获取页面的meta[name=description]
                if (webView != null) {
                    // Runs DESCRIPTION_SCRIPT in the finished page so that JsBridge.getDescription
                    // receives its meta description.
                    webView.loadUrl(JsBridge.DESCRIPTION_SCRIPT);
                }
            }

            @Override
            public void onPageStarted(@NotNull WebView view, @NotNull String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //清除上次会话的分享数据信息
                final WebViewShareJsBridgeFragment fragment = (WebViewShareJsBridgeFragment) getSupportFragmentManager().findFragmentByTag(WebViewShareJsBridgeFragment.class.getName());
                if (fragment != null)
                    fragment.clearShareData();
                if (shareMenuItem != null) {
                    // Visibility follows the disableShare flag of the URL being loaded; enabling
                    // waits for onPageFinished.
                    shareMenuItem.setVisible(isShareEnabled(url));
                    shareMenuItem.setEnabled(false);
                }
            }
        };
    }
    //endregion

    @Nullable
    @Override
    public String getPageId() {
        // Page id is the current URL, or an empty string when there is no web view.
        return webView != null ? webView.getUrl() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills previewUrl from the preview extra.
        ARouter.getInstance().inject(this);

        setTitle(getIntent().getStringExtra("title"));

        //注入 JSBridge
        if (webView != null) {
            // Adds the JsBridge object, then the onShareConfig and payment-request handlers, each
            // built around this activity and webView.
            webView.addJavascriptInterface(new JsBridge(), JsBridge.JS_INTERFACE_NAME);
            webView.registerHandler("onShareConfig", WebViewShareJsBridgeFragment.Companion.createBridge(this, webView));
            webView.registerHandler(PaymentJsBridgeFragment.PAY_REQUEST, PaymentJsBridgeFragment.createBridge(this, webView));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        // Initial visibility uses getPageTitle(). The item stays disabled until a page finishes
        // loading.
        shareMenuItem.setVisible(isShareEnabled(getPageTitle()));
        shareMenuItem.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds share content from the web view, previewUrl and the last reported description,
        // and shows it as a dialog tagged CommonShareFactory.
        if (item.getItemId() == R.id.action_share && webView != null) {
            //分享页面
            ShareDialogFactory.createContentShare(
                    WebViewShareJsBridgeFragment.Companion.buildShareContent(this, webView, previewUrl, description)
            ).show(getSupportFragmentManager(), "CommonShareFactory");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region override
    @Override
    @NonNull
    public String getInitialTitle() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        String redirectUrl = intent.getStringExtra("NTeRQWvye18AkPd6G");
        title = redirectUrl == null ? null : Uri.parse(redirectUrl).getQueryParameter("url");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        // When neither source has a value, an empty string keeps the @NonNull contract.
        return "";
    }

    @Override
    public void setupContentView() {
        setContentView(R.layout.activity_base_webview);
    }
}
