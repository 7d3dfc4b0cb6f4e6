/*
 * Glide RequestOptions subclass whose static factories and overridden setters all return
 * AppRequestOptions. The centerInside, centerCrop, fitCenter and dontTransform style factories
 * build one instance each on first call, seal it with autoClone(), and hand that same object back
 * afterwards; every other factory builds a new instance per call. Because autoClone makes Glide
 * copy the options before any setter changes them, a caller chaining on a cached instance gets a
 * new object and leaves the shared one as it was.
 */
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
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Each cache is null until its factory's first call and then holds one auto-cloning instance
     * for the rest of the process.
     */
    private static AppRequestOptions fitCenterCache;
    private static AppRequestOptions centerInsideCache;
    private static AppRequestOptions centerCropCache;
    private static AppRequestOptions noTransformCache;
    /**
     * Read and written only by dontTransformOptions().
     */
    private static AppRequestOptions dontTransformCache;
    /**
     * Read and written only by fitCenterTransform().
     */
    private static AppRequestOptions dontAnimateCache;

    /**
     * Built once from a fresh instance by calling centerInside() and then autoClone(), in that order. Later calls
     * return that same object.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache =
                    new AppRequestOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            // autoClone() must come last: if it were called first, centerCrop() would return an
            // unsealed copy, and that copy is what the cache would hold.
            centerCropCache =
                    new AppRequestOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            // Same build order as the other cached factories, so the stored object stays sealed.
            fitCenterCache =
                    new AppRequestOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions diskCacheStrategyOf(
            @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Uncached: each call returns a new, unlocked instance that the caller may keep changing.
        return new AppRequestOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions priorityOf(@NonNull com.bumptech.glide.Priority priority) {
        // The priority decides which pending loads Glide starts first.
        return new AppRequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // True makes loads skip Glide's memory cache, neither reading from it nor adding to it.
        return new AppRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        // Restricts the loaded resource to the given class, such as Bitmap.class.
        return new AppRequestOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions formatOf(@NonNull DecodeFormat format) {
        // A preferred pixel format; Glide may still decode to another one.
        return new AppRequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
        // The time, in microseconds from 0, of the video frame to decode.
        return new AppRequestOptions()
                .frame(frameTimeMicros);
    }

    /**
     * Cached like the transform factories, using fitCenter().
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions fitCenterTransform() {
        if (dontAnimateCache == null) {
            dontAnimateCache =
                    new AppRequestOptions().fitCenter().autoClone();
        }
        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
        // The strategy decides how far a large source is scaled down toward the target size.
        return new AppRequestOptions()
                .downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        // Quality from 0 to 100, used when Glide encodes bitmaps for its disk cache.
        return new AppRequestOptions().encodeQuality(quality);
    }

    /**
     * Uses dontTransform(), like noTransformOptions below, which keeps a separate cache.
     */
    @NonNull
    @CheckResult
    public static AppRequestOptions dontTransformOptions() {
        if (dontTransformCache == null) {
            dontTransformCache =
                    new AppRequestOptions().dontTransform().autoClone();
        }
        return dontTransformCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions noTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache =
                    new AppRequestOptions().dontTransform().autoClone();
        }
        return noTransformCache;
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        // The key becomes part of the cache key, so changing it makes Glide miss older cached
        // entries.
        return new AppRequestOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Scales the target size: 0.5 on a 200 by 100 target requests about 100 by 50.
        return new AppRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
        // Timeout in milliseconds for fetching the source.
        return new AppRequestOptions().timeout(timeout);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Format Glide uses when it encodes bitmaps, for example to its disk cache.
        return new AppRequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
        // The resource is shown when the load fails.
        return new AppRequestOptions().error(resourceId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
        return new AppRequestOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static <T> AppRequestOptions optionOf(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // Stores the value under the option key; a later set with the same option replaces it.
        return new AppRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int size) {
        // One size is used for both sides: 300 requests a 300 by 300 load.
        return new AppRequestOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions overrideOf(int width, int height) {
        // Width then height, e.g. (200, 100) loads for a target 200 pixels wide and 100 pixels
        // high.
        return new AppRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
        // Shown while the load is in progress.
        return new AppRequestOptions().placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
        // A null drawable leaves no placeholder drawable set.
        return new AppRequestOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static AppRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new AppRequestOptions().transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions clone() {
        // The copy is unlocked and not auto-cloning, so it can be changed even when it is copied
        // from a cached instance.
        return (AppRequestOptions) super.clone();
    }

    /**
     * This and every override below only call the superclass and cast the result, keeping chains
     * typed as AppRequestOptions. A superclass result of another type would throw
     * ClassCastException. Unlike most overrides here, this one and autoClone() carry no CheckResult, so
     * ignoring their result raises no lint warning.
     */
    @Override
    @NonNull
    public AppRequestOptions lock() {
        // Afterwards any setter on this object throws IllegalStateException; take clone() for a
        // changeable copy.
        return (AppRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions onlyRetrieveFromCache(boolean isTransformationAllowed) {
        // Passing true makes the load fail rather than fetch from the source when nothing suitable
        // is cached.
        return (AppRequestOptions) super.onlyRetrieveFromCache(isTransformationAllowed);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterCrop() {
        // Optional variants apply the transformation only to resource types that have one and,
        // unlike the required forms, do not fail the load otherwise.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalCircleCrop() {
        // Circle crop applied only where a transformation exists for the resource type.
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Optional counterpart of transform(Transformation).
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass,
                                    @NonNull Transformation<Y> transformation) {
        // Adds a transformation for one resource class only, leaving other classes untouched.
        return (AppRequestOptions) super.optionalTransform(resourceClass,
                transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    @Deprecated
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated route to the varargs transform() further down.
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int width, int height) {
        // Target size in pixels, used instead of the size of the view being loaded into.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving drawable resources, such as placeholders.
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions disallowHardwareConfig() {
        // Keeps bitmaps out of the hardware config, which is needed when their pixels are read or
        // drawn in software.
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions timeout(@IntRange(from = 0L) int timeout) {
        return (AppRequestOptions) super.timeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Chooses which data, source or transformed, Glide writes to and reads from disk.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Required transformation: a resource type it cannot be applied to fails the load.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontAnimate() {
        // Animated GIFs load as a still image.
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions dontTransform() {
        // Removes every transformation set so far and stops Glide from adding one derived from an
        // ImageView's scale type.
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the given order as one combined transformation.
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useAnimationPool(boolean flag) {
        // True decodes animation frames on Glide's separate animation executor.
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // True runs source fetches on an unbounded executor instead of the fixed-size one.
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (AppRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes int resourceId) {
        // Shown when the load fails; fallback() applies instead when the model is null.
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@DrawableRes int resourceId) {
        // Shown when the model is null; without a fallback, Glide shows the error drawable, then
        // the placeholder.
        return (AppRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fallback(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fitCenter() {
        // Scales up or down so the whole image fits the target, keeping aspect ratio.
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (AppRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int size) {
        return (AppRequestOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    /**
     * Accepts any options of the superclass type BaseRequestOptions<?>, not only this class, and still returns
     * this class.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Values set on the argument replace the ones here; values it leaves unset keep this
        // object's values.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        // Throws IllegalStateException if this object is already locked without auto-clone, so
        // take clone() first.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerCrop() {
        // Scales to fill the target and crops the overflow, keeping aspect ratio.
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerInside() {
        // Scales down only, so the whole image fits inside the target; smaller images keep their
        // size.
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

}
