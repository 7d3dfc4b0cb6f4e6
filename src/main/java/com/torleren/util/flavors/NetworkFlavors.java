/*
 * Default network hooks: init hands the context to NetworkInitializer, the OkHttp builder comes
 * back unchanged, the API URL is null and the WebView hooks do nothing.
 */
package com.torleren.util.flavors;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import com.torleren.retrofitUtil.NetworkInitializer;

public class NetworkFlavors {
    public static final NetworkFlavors INSTANCE = new NetworkFlavors();

    public void init(@NonNull Context context) {

        NetworkInitializer.Companion.init(context);
    }

    @NonNull
    public OkHttpClient.Builder buildOkHttpClient(@NonNull OkHttpClient.Builder clientBuilder) {
        return clientBuilder;
    }

    public String getApiUrl() {
        // Callers get null here and must handle a missing URL.
        return null;
    }

    public void onInitWebViewEnvironment() {

    }

    public void onInitWebView(@NonNull WebView webView) {

    }
}
