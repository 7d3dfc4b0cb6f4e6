package com.torleren.retrofitUtil;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class AppGlideConfig extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Image loads use their own OkHttpClient built here, set only through its read timeout of 30 seconds.
        // No API interceptors are added to it.
        registry.replace(GlideUrl.class,
                InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .build()));
    }

}
