// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.utils.PolyvTextImageLoader (the
// demo ships with the vendor SDK, which no registry serves): turns a chat message into its span. The
// demo's emoji art is not shipped, so emoji codes ("[smile]") stay text. The code names it by the
// machine-made name commonui.utils.f_2, with b = messageToSpan.
package com.easefun.polyv.commonui.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

public final class PolyvTextImageLoader {
    private PolyvTextImageLoader() {
    }

    public static CharSequence messageToSpan(CharSequence message, int size, boolean useGif, Context context) {
        return new SpannableStringBuilder(message == null ? "" : message);
    }
}
