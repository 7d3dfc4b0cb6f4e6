package com.torleren.util.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.n_2;
import com.bumptech.glide.load.resource.bitmap.p_2;

/**
 * Request options whose static factories and overrides all return AppRequestOptions, so chained
 * calls keep this type instead of the superclass type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.i_2 implements Cloneable {

    /**
     * Shared instances, one per fixed configuration. Each is built on the first call of its
     * factory and returned unchanged on every later call. Factories that take an argument never
     * use these fields.
     */
    private static AppRequestOptions fitCenterCache;
    private static AppRequestOptions centerInsideCache;
    private static AppRequestOptions centerCropCache;
    private static AppRequestOptions noTransformCache;
    private static AppRequestOptions dontTransformCache;
    private static AppRequestOptions dontAnimateCache;

    /**
     * Built once from a fresh instance by calling k() and then h(), in that order. Later calls
     * return that same object.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache =
                    new AppRequestOptions().k().h();
        }
        return centerInsideCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache =
                    new AppRequestOptions().j().h();
        }
        return centerCropCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache =
                    new AppRequestOptions().i().h();
        }
        return fitCenterCache;
    }

    /**
     * Not cached: every call starts from a new instance. The same holds for every factory here
     * that takes an argument.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions diskCacheStrategyOf(
            @NonNull com.bumptech.glide.load.engine.j_2 strategy) {
        return new AppRequestOptions().t(strategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions priorityOf(@NonNull com.bumptech.glide.j_2 priority) {
        return new AppRequestOptions().A0(priority);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new AppRequestOptions().I0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return new AppRequestOptions().n(resourceClass);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
        return new AppRequestOptions().E(format);
    }

    /**
     * frameTimeMicros is in microseconds and must be 0 or greater, as the annotation states.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
        return new AppRequestOptions()
                .F(frameTimeMicros);
    }

    /**
     * Cached like the transform factories, using D().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions dontAnimate() {
        if (dontAnimateCache == null) {
            dontAnimateCache =
                    new AppRequestOptions().D().h();
        }
        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions downsampleOf(@NonNull p_2 downsampleStrategy) {
        return new AppRequestOptions()
                .w(downsampleStrategy);
    }

    /**
     * quality must lie in 0 to 100 inclusive, per the IntRange annotation.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        return new AppRequestOptions().y(quality);
    }

    /**
     * Uses u(). noTransformOptions below uses v() and keeps a separate cache, so the two are not
     * interchangeable.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions dontTransformOptions() {
        if (dontTransformCache == null) {
            dontTransformCache =
                    new AppRequestOptions().u().h();
        }
        return dontTransformCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache =
                    new AppRequestOptions().v().h();
        }
        return noTransformCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull com.bumptech.glide.load.g_2 signature) {
        return new AppRequestOptions().G0(signature);
    }

    /**
     * sizeMultiplier must lie in 0.0 to 1.0 inclusive, per the FloatRange annotation.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new AppRequestOptions().H0(sizeMultiplier);
    }

    /**
     * timeout must be 0 or greater.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
        return new AppRequestOptions().K0(timeout);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new AppRequestOptions().x(format);
    }

    /**
     * Takes a drawable resource id. The overload below takes a Drawable instead.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().z(resourceId);
    }

    /**
     * Accepts null, per the Nullable annotation.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().A(drawable);
    }

    @NonNull
    @CheckResult
    public static <T> AppRequestOptions optionOf(@NonNull com.bumptech.glide.load.i_2<T> option, @NonNull T value) {
        return new AppRequestOptions().F0(option, value);
    }

    /**
     * Takes a single size. The overload below takes width and height separately.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int size) {
        return new AppRequestOptions().w0(size);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int width, int height) {
        return new AppRequestOptions().x0(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
        return new AppRequestOptions().y0(resourceId);
    }

    /**
     * Accepts null, like errorOf(Drawable).
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().z0(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions bitmapTransform(@NonNull n_2<Bitmap> transformation) {
        return new AppRequestOptions().L0(transformation);
    }

    /**
     * Narrows the return type of clone to this class so callers need no cast.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * This and every override below only call the superclass and cast the result, keeping chains
     * typed as AppRequestOptions. A superclass result of another type would throw
     * ClassCastException. Unlike most overrides here, this one and h() carry no CheckResult, so
     * ignoring their result raises no lint warning.
     */
    @Override
    @NonNull
    public AppRequestOptions m0() {
        return (AppRequestOptions) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions n0(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.n0(isTransformationAllowed);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions o0() {
        return (AppRequestOptions) super.o0();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions p0() {
        return (AppRequestOptions) super.p0();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions q0() {
        return (AppRequestOptions) super.q0();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions r0() {
        return (AppRequestOptions) super.r0();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions t0(@NonNull n_2<Bitmap> transformation) {
        return (AppRequestOptions) super.t0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions v0(@NonNull Class<Y> resourceClass,
                                    @NonNull n_2<Y> transformation) {
        return (AppRequestOptions) super.v0(resourceClass,
                transformation);
    }

    /**
     * SafeVarargs on an instance method is allowed only when the method is final, which is why R0
     * and Q0 are final. R0 is also deprecated.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    @Deprecated
    public final AppRequestOptions R0(@NonNull n_2<Bitmap>... transformations) {
        return (AppRequestOptions) super.R0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions x0(int width, int height) {
        return (AppRequestOptions) super.x0(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    /**
     * Same 0.0 to 1.0 range as sizeMultiplierOf.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions H0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.H0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions I0(boolean skip) {
        return (AppRequestOptions) super.I0(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions n(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.n(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions J0(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.J0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions s() {
        return (AppRequestOptions) super.s();
    }

    /**
     * Same lower bound of 0 as timeoutOf.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions K0(@IntRange(from = 0L) int timeout) {
        return (AppRequestOptions) super.K0(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions t(@NonNull com.bumptech.glide.load.engine.j_2 strategy) {
        return (AppRequestOptions) super.t(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions L0(@NonNull n_2<Bitmap> transformation) {
        return (AppRequestOptions) super.L0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions O0(@NonNull Class<Y> resourceClass, @NonNull n_2<Y> transformation) {
        return (AppRequestOptions) super.O0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions Q0(@NonNull n_2<Bitmap>... transformations) {
        return (AppRequestOptions) super.Q0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions w(@NonNull p_2 downsampleStrategy) {
        return (AppRequestOptions) super.w(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions S0(boolean flag) {
        return (AppRequestOptions) super.S0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions x(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.x(format);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions T0(boolean flag) {
        return (AppRequestOptions) super.T0(flag);
    }

    /**
     * Same 0 to 100 range as encodeQualityOf.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions y(@IntRange(from = 0L, to = 100L) int quality) {
        return (AppRequestOptions) super.y(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions z(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.z(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions A(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.A(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions B(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.B(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions C(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.C(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions D() {
        return (AppRequestOptions) super.D();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions E(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.E(format);
    }

    /**
     * Same microsecond unit and lower bound of 0 as frameOf.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions F(@IntRange(from = 0L) long frameTimeMicros) {
        return (AppRequestOptions) super.F(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions w0(int size) {
        return (AppRequestOptions) super.w0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions y0(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.y0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions z0(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.z0(drawable);
    }

    /**
     * Accepts any options of the superclass type a_2<?>, not only this class, and still returns
     * this class.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a(@NonNull com.bumptech.glide.request.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions A0(@NonNull com.bumptech.glide.j_2 priority) {
        return (AppRequestOptions) super.A0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions F0(@NonNull com.bumptech.glide.load.i_2<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.F0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions G0(@NonNull com.bumptech.glide.load.g_2 signature) {
        return (AppRequestOptions) super.G0(signature);
    }

}
