package com.torleren.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;

@GlideModule
public class EsGlideModule extends com.bumptech.glide.module.a_2 {

    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.d_2 builder) {
        super.a(context, builder);

        // Runs after the superclass call and passes the builder options made with
        // DecodeFormat.PREFER_ARGB_8888.
        builder.h(com.bumptech.glide.request.i_2.g1(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void b(@NonNull Context context, @NonNull com.bumptech.glide.c glide, @NonNull com.bumptech.glide.k_2 registry) {
        super.b(context, glide, registry);
    }

    @Override
    public boolean c() {
        return false;
    }
}
