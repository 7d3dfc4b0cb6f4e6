package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

/**
 * Stand-in for RichText's RichTextConfig: the source text and the options it is shown with.
 */
public final class RichTextConfig {
    public final String source;
    public final OnImageClickListener onImageClickListener;
    final Object tag;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        onImageClickListener = build.onImageClickListener;
        tag = build.tag;
    }

    /** Collects the options of one text; into() shows it. */
    public static final class RichTextConfigBuild {
        private final String source;
        private OnImageClickListener onImageClickListener;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Ties the text to tag, so that RichText.clear(tag) releases it. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            onImageClickListener = listener;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
