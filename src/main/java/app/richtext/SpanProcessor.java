/*
 * Rewrites the link and image spans of a SpannableStringBuilder according to a RichTextConfig.
 * process checks once for PlaceholderSpan markers. If any are present, both passes rebuild spans
 * that are already LongClickableURLSpan or ImageHolderSpan. Otherwise they convert plain URLSpan
 * and ImageSpan objects. Links are always handled before images, and the image pass's count of
 * replaced image spans is what process returns. Images get their drawables from a DrawableLoader,
 * and a transparent ColorDrawable stands in when the loader returns null.
 */
package app.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import java.util.ArrayList;


public class SpanProcessor {

    private void removePlaceholderSpans(SpannableStringBuilder builder) {
        PlaceholderSpan[] holderSpans = builder.getSpans(0, builder.length(), PlaceholderSpan.class);
        if (holderSpans == null || holderSpans.length <= 0) {
            return;
        }
        for (PlaceholderSpan holderSpan : holderSpans) {
            builder.removeSpan(holderSpan);
        }
    }

    /**
     * Rewraps link spans as LongClickableURLSpan objects that carry env's click and long-click
     * listeners, and each new span keeps the text range of the one it replaces.
     */
    private void processUrlSpans(SpannableStringBuilder builder, com.zzhoujay.richtext.RichTextConfig env, boolean hasPlaceholderSpans) {
        if (hasPlaceholderSpans) {
            // In placeholder mode only spans that are already LongClickableURLSpan are rebuilt, so
            // they take the current env listeners. env.clickable is not consulted on this path.
            LongClickableURLSpan[] urlSpans = builder.getSpans(0, builder.length(), LongClickableURLSpan.class);
            if (urlSpans != null && urlSpans.length > 0) {
                for (LongClickableURLSpan span : urlSpans) {
                    replaceUrlSpan(builder, env, span);
                }
            }
            return;
        }
        // A negative env.clickable strips every link and leaves plain text in its place.
        if (env.clickable >= 0) {
            URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
            if (urlSpans != null) {
                for (URLSpan urlSpan : urlSpans) {
                    replaceUrlSpan(builder, env, urlSpan);
                }
            }
        } else {
            URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
            if (urlSpans != null) {
                for (URLSpan urlSpan : urlSpans) {
                    builder.removeSpan(urlSpan);
                }
            }
        }
    }

    /**
     * Returns how many image spans were replaced. Outside placeholder mode it returns 0 when the
     * builder has no ImageSpan or env.noImage is set.
     */
    private int processImageSpans(SpannableStringBuilder builder, DrawableLoader loader, com.zzhoujay.richtext.RichTextConfig env, boolean hasPlaceholderSpans) {
        if (hasPlaceholderSpans) {
            // Rebuild the existing image holder spans with freshly loaded drawables
            ImageHolderSpan[] imageHolderSpans = builder.getSpans(0, builder.length(), ImageHolderSpan.class);
            if (imageHolderSpans == null || imageHolderSpans.length <= 0) {
                return 0;
            }
            for (ImageHolderSpan span : imageHolderSpans) {
                // The range is read before removeSpan, because a detached span no longer reports a
                // start or end.
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                builder.removeSpan(span);
                SeekTouchFunction seekTouchFunction;
                ImageConfig imageConfig;
                // Images get the touch function and config only when env.clickable > 0. Links are kept at
                // env.clickable == 0, but images then get neither.
                if (env.clickable > 0) {
                    seekTouchFunction = env.onImageClickListener;
                    imageConfig = env.onImageLongClickListener;
                } else {
                    seekTouchFunction = null;
                    imageConfig = null;
                }
                // The loader may return null. A transparent ColorDrawable then stands in, so every
                // new holder span has a drawable.
                Drawable drawable = loader.loadDrawable(span.getSource());
                if (drawable == null) {
                    drawable = new ColorDrawable(0);
                }
                ImageHolderSpan s = new ImageHolderSpan(drawable, span, seekTouchFunction, imageConfig);
                builder.setSpan(s, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return imageHolderSpans.length;
        }
        // When env.noImage is set, ImageSpan are left untouched and 0 is returned.
        if (env.noImage) {
            return 0;
        }
        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
        if (imageSpans == null || imageSpans.length <= 0) {
            return 0;
        }
        // The same sources list reference is passed to every ImageHolderSpan along with its index
        // i, and it is still being filled while the earlier holders are built. After the loop it
        // holds every image source in the order getSpans returned them.
        ArrayList<String> sources = new ArrayList<>(imageSpans.length);
        for (int i = 0; i < imageSpans.length; i++) {
            ImageSpan imageSpan = imageSpans[i];
            String source = imageSpan.getSource();
            sources.add(source);
            // Start and end are captured here because the ImageSpan is removed further down,
            // before the holder is set on this range.
            int start = builder.getSpanStart(imageSpan);
            int end = builder.getSpanEnd(imageSpan);
            // Remove clickable spans covering the image
            ClickableSpan[] spans = builder.getSpans(start, end, ClickableSpan.class);
            if (spans != null && spans.length != 0) {
                for (ClickableSpan span : spans) {
                    builder.removeSpan(span);
                }
            }
            // Create and configure ImageHolderSpan
            SeekTouchFunction seekTouchFunction;
            ImageConfig imageConfig;
            if (env.clickable > 0) {
                seekTouchFunction = env.onImageClickListener;
                imageConfig = env.onImageLongClickListener;
            } else {
                seekTouchFunction = null;
                imageConfig = null;
            }
            Drawable drawable = loader.loadDrawable(source);
            if (drawable == null) {
                drawable = new ColorDrawable(0);
            }
            ImageHolderSpan holderSpan = new ImageHolderSpan(drawable, sources, i, seekTouchFunction, imageConfig);
            // The original ImageSpan is removed and the holder is set on exactly its range, so
            // each image position ends up with a single image span.
            builder.removeSpan(imageSpan);
            builder.setSpan(holderSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return imageSpans.length;
    }

    /**
     * True when at least one PlaceholderSpan is attached anywhere in the builder.
     */
    private boolean hasPlaceholderSpans(SpannableStringBuilder builder) {
        PlaceholderSpan[] holderSpans = builder.getSpans(0, builder.length(), PlaceholderSpan.class);
        return holderSpans != null && holderSpans.length > 0;
    }

    /**
     * Replaces one URLSpan with a LongClickableURLSpan over the same range. The URL is first
     * wrapped in a LinkHolder, and env.linkFixCallback, when set, handles that holder before the
     * new span is built around it. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
     * of the link.
     */
    private void replaceUrlSpan(SpannableStringBuilder sh, com.zzhoujay.richtext.RichTextConfig env, URLSpan span) {
        int start = sh.getSpanStart(span);
        int end = sh.getSpanEnd(span);
        sh.removeSpan(span);
        com.zzhoujay.richtext.LinkHolder source = new com.zzhoujay.richtext.LinkHolder(span.getURL());
        ProgressSource progressSource = env.linkFixCallback;
        if (progressSource != null) {
            progressSource.handle(source);
        }
        LongClickableURLSpan clickableURLSpan = new LongClickableURLSpan(source, env.onUrlClickListener, env.onUrlLongClickListener);
        sh.setSpan(clickableURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the number of image spans rewritten. Both passes share the single placeholder check
     * made up front, so a builder is treated either wholly as fresh output or wholly as already
     * processed.
     */
    public int process(SpannableStringBuilder builder, DrawableLoader loader, com.zzhoujay.richtext.RichTextConfig env) {
        // Check for placeholder spans
        boolean hasPlaceholderSpans = hasPlaceholderSpans(builder);

        // Process link spans, then image spans
        processUrlSpans(builder, env, hasPlaceholderSpans);
        int imageCount = processImageSpans(builder, loader, env, hasPlaceholderSpans);
        return imageCount;
    }

    /**
     * A marker span with no members. Only its presence in the builder matters to process.
     */
    public static class PlaceholderSpan {
    }
}
