package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for ExpandableTextView (cn.carbs.android:ExpandableTextView, not served): a TextView
 * that shows its first lines, ended by an ellipsis, and its whole text after a tap; a second tap
 * shrinks it again.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int MAX_LINES_ON_SHRINK = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
        super.setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES_ON_SHRINK);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
