/*
 * Static pass-throughs that hand fragments, banner pagers, views and intents to analytics SDK
 * calls. They add no logic of their own, and each method forwards its arguments unchanged.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.GrowingIO;
import com.torleren.util.statistics.internal.StatDispatcher;

import java.util.List;

public class AnalyticsBridge {

    public static void trackFragment(Activity activity, Fragment fragment){
        AbstractGrowingIO.getInstance().trackFragment(activity, fragment);
    }

    public static void trackBanner(ViewPager viewPager, List<String> bannerUrl){
        GrowingIO.trackBanner(viewPager, bannerUrl);
    }

    public static void tagView(View view, String pageName){
        GrowingIO.setViewInfo(view, pageName);
    }

    /**
     * Unlike the other methods, this one goes through StatDispatcher rather than the GrowingIO
     * classes.
     */
    public static void tagIntent(Intent intent, String pageName){
        StatDispatcher.dispatchIntent(intent, pageName);
    }

}
