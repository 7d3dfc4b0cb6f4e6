package com.zzhoujay.richtext.callback;

import java.util.List;

/**
 * Stand-in for RichText's (com.zzhoujay.richtext:richtext, not served) OnImageClickListener: told
 * which image of the text was tapped, with the sources of all its images.
 */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
