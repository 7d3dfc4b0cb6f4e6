package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for BGABadgeView's (cn.bingoogolapple:bga-badgeview-api, not served) BGADragBadgeView:
 * the view that a dragged badge is drawn on, and that ExplosionAnimator repaints while it bursts.
 */
public class BGADragBadgeView extends View {
    public BGADragBadgeView(Context context) {
        super(context);
    }
}
