/*
 * Passes static calls straight through to com.bumptech.glide.Glide. Each with* method casts
 * Glide's RequestManager to GlideRequestManager, which throws ClassCastException unless Glide
 * hands back that type. The methods marked VisibleForTesting tear down or replace the Glide
 * singleton.
 */
package com.torleren.util.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Static wrappers around com.bumptech.glide.Glide. The constructor is private, so no instance is ever
 * made.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Clears the Glide singleton, so the next getGlide or with* call builds a new one; reset()
        // makes the same call.
        com.bumptech.glide.Glide.tearDown();
    }

    public static @NonNull
    com.bumptech.glide.Glide getGlide(@NonNull Context context) {
        // Glide.get builds the singleton on its first call and returns that same instance
        // afterwards.
        return com.bumptech.glide.Glide.get(context);
    }

    public static @Nullable
    File getPhotoCacheDir(@NonNull Context context) {
        // Returns null when the app's cache directory is unavailable.
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    public static @Nullable
    File getPhotoCacheDirByName(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlideWithOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        com.bumptech.glide.Glide.init(context, builder);
    }

    /**
     * @deprecated 仅测试可用
     */
    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlide(com.bumptech.glide.Glide glide) {
        com.bumptech.glide.Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void reset() {
        com.bumptech.glide.Glide.tearDown();
    }

    public static @NonNull
    GlideRequestManager withActivity(@NonNull Activity activity) {
        // Requests are tied to the activity's lifecycle, so they pause and clear with it.
        return (GlideRequestManager) com.bumptech.glide.Glide.with(activity);
    }

    /**
     * @deprecated use support fragment instead
     */
    @Deprecated
    public static @NonNull
    GlideRequestManager withFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fragment);
    }

    public static @NonNull
    GlideRequestManager withContext(@NonNull Context context) {
        // With an application context the requests live as long as the app; an activity context is
        // treated like withActivity.
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static @NonNull
    GlideRequestManager withView(@NonNull View view) {
        // Glide looks up the fragment or activity that holds the view and ties the requests to it.
        return (GlideRequestManager) com.bumptech.glide.Glide.with(view);
    }

    public static @NonNull
    GlideRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fragment);
    }

    public static @NonNull
    GlideRequestManager withFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(fragmentActivity);
    }

}
