// Stand-in for the GrowingIO auto-tracking SDK (com.growingio.android:vds-android-agent, not served).
// Its bytecode plugin injected these hooks around the real calls; they only observe, so here they do nothing.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import java.util.Map;

public class VdsAgent {
    public static void onSetViewVisibility(View view, int visibility) {}
    public static void lambdaOnClick(View view) {}
    public static void lambdaOnDialogClick(DialogInterface dialog, int which) {}
    public static void onClick(Object listener, DialogInterface dialog, int which) {}
    public static void onClick(Object listener, View view) {}
    public static void loadUrl(WebView webView, String url) {}
    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {}
    public static void loadData(WebView webView, String data, String mimeType, String encoding) {}
    public static void setWebChromeClient(WebView webView, WebChromeClient client) {}
    public static void onProgressChangedStart(WebView view, int progress) {}
    public static void onProgressChangedEnd(WebView view, int progress) {}
    public static void showDialog(Dialog dialog) {}
    public static void showDialogFragment(DialogFragment fragment, FragmentManager manager, String tag) {}
}
