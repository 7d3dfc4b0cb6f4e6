package com.torleren.retrofitUtil;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.d_2;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class AppGlideConfig extends d_2 {
    @Override
    public void b(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Image loads use their own OkHttpClient built here, set only through j0 with 30 seconds.
        // No API interceptors are added to it.
        registry.y(GlideUrl.class,
                InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                .j0(30L, TimeUnit.SECONDS)
                .f()));
    }

}
