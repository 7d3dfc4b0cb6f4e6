/*
 * Shows text cut to a line limit with a clickable expand label at the end, and after a click the
 * full text with a collapse label. setCloseText measures the text with a StaticLayout at the
 * content width. If the text runs past the limit, it trims it until the text, an ellipsis and the
 * expand label fit, then appends the label span. setExpandText shows all the text and appends the
 * collapse label. The click handlers switch the line limit and call the other setter with the
 * stored full text.
 */
package com.torleren.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewKt;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;

import kotlin.Unit;

public class ExpandTextView extends AppCompatTextView {

    private String text;
    /**
     * Line limit restored on collapse; updated by every setMaxLines call.
     */
    private int maxLinesCollapsed = 4;
    private SpannableString expandSpan = null;
    private SpannableString collapseSpan = null;
    //填写文字内容和参数
    private final String expandLabel = "    查看更多 v";
    private final String collapseLabel = "  <收起";

    public ExpandTextView(Context context) {
        super(context);
        initExpandSpan();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExpandSpan();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandSpan();
    }

    /**
     * Width is the measured width minus horizontal padding, so the layout only reflects the screen
     * after the view has been measured.
     */
    private Layout createLayout(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(text,
                    getPaint(),
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(),
                    getLineSpacingExtra(),
                    false);
        } else
            return new StaticLayout(text, getPaint(),
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    private void initExpandSpan() {
        expandSpan = new SpannableString(expandLabel);
        ExpandLinkSpan link = new ExpandLinkSpan(getContext(), this::onExpandClick, R.color.themeAccent);
        int lenExpand = expandLabel.length();
        // The link covers the label except its last two characters; the last character is drawn as
        // an image instead.
        expandSpan.setSpan(link, 0, lenExpand - 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable d = getResources().getDrawable(R.mipmap.ic_live_speech_summary_more);
        // 重要措施：必须setBounds之后才能显示图片
        d.setBounds(new Rect(0, -8, d.getIntrinsicWidth(), d.getIntrinsicHeight()));
        ImageSpan maSpan = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        expandSpan.setSpan(maSpan, lenExpand - 1, lenExpand, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void initCollapseSpan() {
        collapseSpan = new SpannableString(collapseLabel);
        ExpandLinkSpan link = new ExpandLinkSpan(getContext(), this::onCollapseClick, R.color.themeAccent);
        collapseSpan.setSpan(link, 0, collapseLabel.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void onExpandClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // super is called directly so maxLinesCollapsed keeps the collapsed limit for the next
        // collapse.
        super.setMaxLines(Integer.MAX_VALUE);
        setExpandText(text);
    }

    private void onCollapseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        super.setMaxLines(maxLinesCollapsed);
        setCloseText(text);
    }

    public void setCloseText(CharSequence charSequence) {
        if (expandSpan == null) initExpandSpan();
        // text always keeps the full string, even when the displayed one is shortened. Null shows
        // as no text, as with setText.
        text = charSequence == null ? "" : charSequence.toString();
        // Before the first layout there is no width to break lines at: the full text is shown
        // and cut once the view has been laid out.
        if (!isLaidOut()) {
            setText(text);
            ViewKt.doOnNextLayout(this, view -> {
                setCloseText(text);
                return Unit.INSTANCE;
            });
            return;
        }
        int maxLines;
        // getMaxLines is only available from this platform level, so older ones use the stored
        // collapsed limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            maxLines = this.getMaxLines();
        else
            maxLines = this.maxLinesCollapsed;

        boolean overflow = false;
        String str = text;
        // getMaxLines returns -1 when the limit is not a line count; in that case nothing is cut.
        if (maxLines != -1) {
            Layout layout = createLayout(str);
            overflow = layout.getLineCount() > maxLines;
            if (overflow) {
                // First keeps the text through the end of the last allowed line: with a limit of
                // 4, that is line index 3. Then it drops one character at a time until the text,
                // the ellipsis and the label fit within the limit.
                int max = maxLines - 1;
                str = str.substring(0, layout.getLineEnd(max)).trim();
                // Concatenation measures the label by its characters only; its spans and image
                // play no part here.
                while (createLayout(str + "..." + expandSpan).getLineCount() > maxLines) {
                    int end = str.length() - 1;
                    // Stops once the text is empty, so the loop ends even if the label alone does
                    // not fit.
                    if (end == -1) {
                        break;
                    }
                    str = str.substring(0, end);
                }
                str = str + "...";
            }
        }
        setText(str);
        if (overflow) {
            // Link movement is needed for taps on the label to reach its click handler.
            append(expandSpan);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setExpandText(String charSequence) {
        if (collapseSpan == null) initCollapseSpan();
        text = charSequence;

        Layout layout = createLayout(charSequence);
        // If adding the collapse label would wrap the text onto another line, a line break goes
        // first, so the label starts on its own line rather than splitting across two.
        boolean needNewLine = createLayout(charSequence + collapseLabel).getLineCount() > layout.getLineCount();
        if (needNewLine)
            setText(text + "\n");
        else
            setText(text);
        append(collapseSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Any caller's limit, including one set during inflation, becomes the collapsed limit.
        maxLinesCollapsed = maxLines;
        super.setMaxLines(maxLines);
    }
}
