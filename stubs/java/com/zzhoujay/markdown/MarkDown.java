package com.zzhoujay.markdown;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Stand-in for RichText's markdown part (com.zzhoujay.markdown.MarkDown, not served): turns the
 * common markdown marks (headings, bold, italic, links, images, list items, paragraphs) into HTML
 * and hands it to android.text.Html.
 */
public class MarkDown {

    public static Spanned fromMarkdown(String source, Html.ImageGetter imageGetter, TextView textView) {
        StringBuilder html = new StringBuilder();
        for (String paragraph : (source == null ? "" : source).split("\\n\\s*\\n")) {
            StringBuilder block = new StringBuilder();
            for (String line : paragraph.split("\\n")) {
                String text = inline(Html.escapeHtml(line.trim()));
                int level = 0;
                while (level < text.length() && level < 6 && text.charAt(level) == '#') {
                    level++;
                }
                if (level > 0) {
                    block.append("<h").append(level).append('>').append(text.substring(level).trim())
                            .append("</h").append(level).append('>');
                } else if (text.startsWith("- ") || text.startsWith("* ")) {
                    block.append("&#8226; ").append(text.substring(2)).append("<br>");
                } else if (!text.isEmpty()) {
                    block.append(text).append("<br>");
                }
            }
            html.append("<p>").append(block).append("</p>");
        }
        return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }

    private static String inline(String text) {
        return text.replaceAll("!\\[([^\\]]*)]\\(([^)\\s]+)\\)", "<img src=\"$2\" alt=\"$1\">")
                .replaceAll("\\[([^\\]]+)]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("\\*\\*([^*]+)\\*\\*", "<b>$1</b>")
                .replaceAll("(?<![*\\w])\\*([^*\\s][^*]*)\\*", "<i>$1</i>");
    }
}
