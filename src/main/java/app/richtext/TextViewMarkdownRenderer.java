package app.richtext;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Renders markdown for the held TextView through MarkDown.fromMarkdown, passing null as its second argument.
 */
public class TextViewMarkdownRenderer implements MarkdownRenderer {
    private TextView textView;

    public TextViewMarkdownRenderer(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Spanned render(String markdown) {
        return com.zzhoujay.markdown.MarkDown.fromMarkdown(markdown, null, textView);
    }
}
