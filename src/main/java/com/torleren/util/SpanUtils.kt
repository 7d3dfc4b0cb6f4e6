package com.torleren.util

import android.text.SpannableStringBuilder
import com.torleren.viewModel.appendWithSpans

/** Java and object-style form of [appendWithSpans]. */
object SpanUtils {

    /** Appends [text] to [builder] with [spans] over it; empty text leaves the spans open for what follows. */
    @JvmStatic
    fun append(builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any) {
        builder.appendWithSpans(text, *spans)
    }
}
