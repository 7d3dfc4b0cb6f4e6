// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.utils.PolyvTextImageLoader (the
// demo ships with the vendor SDK, which no registry serves): turns a chat message into its span. The
// demo's emoji art is not shipped, so emoji codes ("[smile]") stay text.
package com.easefun.polyv.commonui.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

public final class PolyvTextImageLoader {
    private PolyvTextImageLoader() {
    }

    public static CharSequence messageToSpan(CharSequence message, int size, boolean useGif, Context context) {
        return new SpannableStringBuilder(message == null ? "" : message);
    }

    /** The same, for callers that have the emoji size as a float. */
    public static CharSequence messageToSpan(CharSequence message, float size, boolean useGif, Context context) {
        return messageToSpan(message, (int) size, useGif, context);
    }
}
