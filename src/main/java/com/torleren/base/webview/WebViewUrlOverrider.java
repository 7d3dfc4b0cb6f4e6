/*
 * Decides how each URL requested inside a web view is handled, and loads pages with common
 * headers. loadUrl converts the URL through PageNavigator and sends the interceptor's common
 * parameters plus an ssid header. shouldOverrideUrl sorts each URL by pattern into one of several
 * outcomes: a reload with headers, in-app navigation, a page action passed to the
 * UrlOverrideListener, or plain display by the web view. Anything left over falls back to the
 * listener's default handling. The listener is fixed at construction.
 */
package com.torleren.base.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.base.app.ServiceLocator;
import com.torleren.component_base.R;
import com.torleren.retrofitUtil.ApiHelper;
import com.torleren.retrofitUtil.HeaderInterceptor;
import com.torleren.socialSdk.ShareContent;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;
import com.torleren.util.PageNavigator;

import java.util.Map;

/**
 * webView 网址覆写助手
 */
public final class WebViewUrlOverrider {

    private static final String TAG = "KW_WebViewUrlOverrider";

    /**
     * Starts from the common request parameters and adds ssid. When the user holder has none, an
     * empty value is sent, so the header is always present.
     */
    private static Map<String, String> buildHeaders(Context context) {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.putAll(HeaderInterceptor.Companion.getCommonParams(context));
        //设置通用token头
        String ssid = ServiceLocator.getUserHolder().getSsid();
        headers.put("ssid", ssid == null ? "" : ssid);
        return headers;
    }

    public static void loadUrl(WebView webView, String url) {
        //封装header请求
        final String webViewTargetUrl = PageNavigator.convertUrl(url);
        final Map<String, String> headers = buildHeaders(webView.getContext());
        webView.loadUrl(webViewTargetUrl, headers);
        VdsAgent.loadUrl(webView, webViewTargetUrl, headers);
    }

    private final UrlOverrideListener listener;

    public WebViewUrlOverrider(UrlOverrideListener listener) {
        this.listener = listener;
    }

    /**
     * 覆写url加载，返回值判定是否覆写了网页地址
     * <p>
     * 若覆写了加载行为，则返回true
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        // These URLs skip logging and every later check and go straight to the client's default
        // handling.
        if (url.startsWith("yy://")) {
            return listener.superShouldOverrideUrlLoading(view, url);
        }
        LogDispatcher.debug(TAG, "shouldOverrideUrlLoading: " + url);
        Context context = view.getContext();
        //路由跳转
        Uri uri = Uri.parse(url);
        // API URLs are reloaded here so the request carries the common headers and ssid. Returning
        // true stops the web view from loading them on its own.
        if (ApiHelper.isApiUri(uri)) {
            final Map<String, String> headerMap = buildHeaders(view.getContext());
            view.loadUrl(url, headerMap);
            VdsAgent.loadUrl(view, url, headerMap);
            return true;
        } else if (url.startsWith("torleren://")) {
            PageNavigator.navigate(context, url);
            // 表示拦截，成功处理
            return true;
        } else if ("page".equals(uri.getScheme()) && "action".equals(uri.getHost()) && uri.getPath() != null) {
            switch (uri.getPath()) {
                case "/share":
                    // Query parameters that are missing come back null and are passed to
                    // ShareContent.create as they are.
                    String title = uri.getQueryParameter("title");
                    String content = uri.getQueryParameter("content");
                    String cover = uri.getQueryParameter("cover");
                    String shareUrl = uri.getQueryParameter("url");
                    listener.share(ShareContent.create(title, content, cover, shareUrl));
                    break;
                // /relogin and /login share one handler.
                case "/relogin":
                case "/login":
                    listener.relogin();
                    break;
                case "/close":
                    listener.close();
                    break;
                case "/shareImage":
                    listener.showImage(uri.getQueryParameter("url"));
                    break;
                default:
                    // An unknown action only shows a toast and is still treated as handled.
                    ToastUtil.show(context, R.string.toast_intentUri_unSupported);
                    break;
            }
            // 表示拦截，成功处理
            return true;
        } else if (URLUtil.isValidUrl(url)) {
            // 有效的url,显示即可
            return false;
        } else if (url.startsWith("data:")) {
            // data url,显示即可
            return false;
        } else {
            // 去判断基本应用内部是否有处理方式
            if (PageNavigator.navigate(view.getContext(), "", "", url)) {
                // 表示拦截，成功处理

                return true;
            } else {
                // Valid URLs and data: URLs have already returned false so the web view shows
                // them. Only URLs the navigator also declines reach the client's default handling.
                return listener.superShouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * Callbacks the overrider needs from its owner. superShouldOverrideUrlLoading must give the
     * default handling without calling shouldOverrideUrl again.
     */
    public interface UrlOverrideListener {
        void share(ShareContent content);

        void relogin();

        void showImage(String url);

        void close();

        boolean superShouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url);
    }
}
