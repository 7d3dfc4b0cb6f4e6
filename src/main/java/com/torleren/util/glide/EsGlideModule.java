/*
 * Configures Glide for the app: requests default to the PREFER_ARGB_8888 decode format, no
 * components are added beyond the superclass's, and manifest module parsing is off.
 */
package com.torleren.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;

@GlideModule
public class EsGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);

        builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for older GlideModule entries, so only
        // annotated modules apply.
        return false;
    }
}
