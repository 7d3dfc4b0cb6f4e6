package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for BGABadgeView's BGABadgeAppCompatTextView: an AppCompatTextView that shows a badge
 * (a red dot or a bitmap) at its top right corner.
 */
public class BGABadgeAppCompatTextView extends AppCompatTextView {
    private final BGABadgeViewHelper badgeViewHelper = new BGABadgeViewHelper(this);

    public BGABadgeAppCompatTextView(Context context) {
        this(context, null);
    }

    public BGABadgeAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }

    public void showCirclePointBadge() {
        badgeViewHelper.showCirclePointBadge();
    }

    public void showDrawableBadge(Bitmap bitmap) {
        badgeViewHelper.showDrawableBadge(bitmap);
    }

    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

}
