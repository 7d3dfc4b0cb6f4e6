package cn.bingoogolapple.badgeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for BGABadgeView's (cn.bingoogolapple:bga-badgeview-api, not served) BGABadgeViewHelper:
 * draws a red dot or a bitmap badge at the top right corner of its view.
 */
public class BGABadgeViewHelper {
    private final View badgeable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBadge;
    private Bitmap bitmap;

    public BGABadgeViewHelper(View badgeable) {
        this.badgeable = badgeable;
        paint.setColor(0xFFFF0000);
    }

    public void showCirclePointBadge() {
        bitmap = null;
        show();
    }

    public void showDrawableBadge(Bitmap bitmap) {
        this.bitmap = bitmap;
        show();
    }

    public void hiddenBadge() {
        showBadge = false;
        badgeable.postInvalidate();
    }


    private void show() {
        showBadge = true;
        badgeable.postInvalidate();
    }

    public void drawBadge(Canvas canvas) {
        if (!showBadge) {
            return;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, badgeable.getWidth() - bitmap.getWidth(), 0, paint);
        } else {
            float radius = 4 * badgeable.getResources().getDisplayMetrics().density;
            canvas.drawCircle(badgeable.getWidth() - radius, radius, radius, paint);
        }
    }
}
