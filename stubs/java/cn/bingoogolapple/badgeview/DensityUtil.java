package cn.bingoogolapple.badgeview;

import android.content.Context;

/**
 * Stand-in for the badge library's (cn.bingoogolapple:bga-badgeview-api, not served) density
 * helper: dp to pixels with the screen's density.
 */
public class DensityUtil {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
