/*
 * Turns a markdown string into styled Spanned text for display.
 */
package app.richtext;

import android.text.Spanned;

public interface MarkdownRenderer {
    Spanned render(String markdown);
}
