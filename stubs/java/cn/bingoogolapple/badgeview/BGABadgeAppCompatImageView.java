package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for BGABadgeView's BGABadgeAppCompatImageView: an AppCompatImageView that shows a badge
 * (a red dot or a bitmap) at its top right corner.
 */
public class BGABadgeAppCompatImageView extends AppCompatImageView {
    private final BGABadgeViewHelper badgeViewHelper = new BGABadgeViewHelper(this);

    public BGABadgeAppCompatImageView(Context context) {
        this(context, null);
    }

    public BGABadgeAppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeAppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
