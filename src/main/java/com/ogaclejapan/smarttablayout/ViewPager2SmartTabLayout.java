/*
 * Builds a SmartTabLayout tab strip for a ViewPager2 and keeps it in step with the pager. The
 * constructor reads private SmartTabLayout settings by reflection. setViewPager copies the titles,
 * registers a page callback and creates one tab per pager item. From then on, PageChangeListener
 * moves the indicator, scrolls the strip and sets tab selection. TabClickListener turns a tap on a
 * tab into a page change. TabPagerAdapter wraps the title list so a custom TabProvider can read
 * titles from a PagerAdapter.
 */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ViewPager2SmartTabLayout extends SmartTabLayout {
    /**
     * Null until setViewPager is called. The static accessors and the inner listeners read it.
     */
    private ViewPager2 viewPager;
    private List<CharSequence> tabTitles = new ArrayList<>();
    private OnTabClickListener onTabClickListener;
    /**
     * Copy of the parent's private flag, taken once the parent constructor has applied the XML
     * attributes. setDistributeEvenly keeps it current.
     */
    private boolean distributeEvenly;
    /**
     * Created only when the parent built its own internal click listener, so tabs get click
     * handling only in the cases where the parent would have given it.
     */
    private OnClickListener internalClickListener;
    private TabPagerAdapter pagerAdapter = new TabPagerAdapter();
    private Method scrollToTabMethod;
    private PageChangeListener pageChangeListener;

    public ViewPager2SmartTabLayout(Context context) {
        this(context, null);
    }

    public ViewPager2SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2SmartTabLayout(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Mirror the private state of SmartTabLayout, which is not exposed otherwise
        try {
            // The parent keeps these settings private, so reflection is the only way to read them.
            // If the lookup fails, the field keeps its Java default of false.
            Field distributeEvenlyField = SmartTabLayout.class.getDeclaredField("distributeEvenly");
            distributeEvenlyField.setAccessible(true);
            distributeEvenly = distributeEvenlyField.getBoolean(this);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        try {
            Field internalTabClickListenerField = SmartTabLayout.class.getDeclaredField("internalTabClickListener");
            internalTabClickListenerField.setAccessible(true);
            boolean internalTabClickListenerB = internalTabClickListenerField.get(this) != null;
            internalClickListener = internalTabClickListenerB ? new TabClickListener() : null;
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void populateTabs() {
        // The number of tabs comes from the ViewPager2 adapter, not from tabTitles. Without a
        // TabProvider, tabTitles must hold at least this many entries, or get(i) throws.
        int tabCount = viewPager.getAdapter().getItemCount();
        PagerAdapter adapter = pagerAdapter;

        // The custom tab provider is private in SmartTabLayout
        Field tabProviderField;
        TabProvider tabProvider = null;
        try {
            tabProviderField = SmartTabLayout.class.getDeclaredField("tabProvider");
            tabProviderField.setAccessible(true);
            tabProvider = (TabProvider) tabProviderField.get(this);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        for (int i = 0; i < tabCount; i++) {
            View customTabView = null;
             if (tabProvider == null) {
                customTabView = (View) createDefaultTabView(tabTitles.get(i));
            } else {
                // A provider gets the TabPagerAdapter, so it reads titles from tabTitles, not from
                // the ViewPager2 adapter.
                customTabView = (View) tabProvider.createTabView(tabStrip, i, adapter);
            }

            if (customTabView == null) {
                throw new IllegalStateException("tabView is null.");
            }

            if (distributeEvenly) {
                // Width 0 with weight 1 makes the LinearLayout strip share its width equally. For
                // example, three tabs each get a third. The cast fails if the tab view carries any
                // other LayoutParams type.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) customTabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            if (internalClickListener != null) {
                customTabView.setOnClickListener(internalClickListener);
            }

            tabStrip.addView(customTabView);
            // Marks the tab of the current page as selected when the strip is built. Later
            // selection changes come from onPageSelected.
            if (i == viewPager.getCurrentItem()) {
                customTabView.setSelected(true);
            }
        }

    }

    /**
     * Sets the associated view pager and rebuilds the tabs from the given titles.
     */
    public void setViewPager(ViewPager2 viewPager, List<CharSequence> tabTitles) {
        // Titles are copied before any tabs are built, because populateTabs and TabPagerAdapter
        // read this list.
        this.tabTitles.clear();
        this.tabTitles.addAll(tabTitles);

        tabStrip.removeAllViews();

        // Unregisters the callback from the old pager, so a pager that is no longer shown can't
        // move this strip.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            pageChangeListener = null;
        }
        this.viewPager = viewPager;
        // With a null pager or a pager without an adapter, the strip stays empty and no callback
        // is registered.
        if (viewPager != null && viewPager.getAdapter() != null) {
            pageChangeListener = new PageChangeListener();
            viewPager.registerOnPageChangeCallback(pageChangeListener);
            populateTabs();
        }
    }

    @Override
    public void setDistributeEvenly(boolean distributeEvenly) {
        super.setDistributeEvenly(distributeEvenly);
        // Updates the mirror so that tabs built by later setViewPager calls use the new value.
        // Tabs that already exist keep their layout.
        this.distributeEvenly = distributeEvenly;
    }

    @Override
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        // Kept here, not passed to the parent, because TabClickListener reads this field.
        this.onTabClickListener = onTabClickListener;
    }

    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        private int scrollState;

        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            // Drops scroll events for pages that have no tab, for example when events arrive
            // before populateTabs has added the tabs.
            if ((position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.onViewPagerPageChanged(position, positionOffset);

            syncScrollToTab(ViewPager2SmartTabLayout.this, position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // When the pager is idle, a selection has no scroll events to move the indicator. This
            // moves it straight to the page with offset 0. During a drag or settle, onPageScrolled
            // already moves it.
            if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                syncScrollToTab(ViewPager2SmartTabLayout.this, position, 0f);
            }

            int tabStripChildCount = tabStrip.getChildCount();
            // Selects only the tab at the chosen position. For example, position 2 selects the
            // third child and clears all the others.
            for (int i = 0; i < tabStripChildCount; i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Starts at 0, which is ViewPager2.SCROLL_STATE_IDLE, so a selection made before any
            // scroll is treated as idle.
            scrollState = state;
        }
    }

    public class TabClickListener implements OnClickListener {

        private TabClickListener() {
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Finds the tab's index by matching the view object. The listener is told first, then
            // the pager moves to that page. A view not found in the strip is ignored.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    if (getOnTabClickListener(ViewPager2SmartTabLayout.this) != null) {
                        getOnTabClickListener(ViewPager2SmartTabLayout.this).onTabClicked(i);
                    }
                    getViewPager(ViewPager2SmartTabLayout.this).setCurrentItem(i);
                    return;
                }
            }
        }
    }

    public class TabPagerAdapter extends PagerAdapter {

        private TabPagerAdapter() {
        }

        @Override
        public int getCount() {
            // The count follows tabTitles, so it can differ from the ViewPager2 item count that
            // populateTabs loops over.
            return getTabTitles(ViewPager2SmartTabLayout.this).size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return false;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return (CharSequence) getTabTitles(ViewPager2SmartTabLayout.this).get(position);
        }

    }

    public static void syncScrollToTab(ViewPager2SmartTabLayout viewPager2SmartTabLayout, int position, float positionOffset) {
        viewPager2SmartTabLayout.scrollToTab(position, positionOffset);
    }

    public static List getTabTitles(ViewPager2SmartTabLayout viewPager2SmartTabLayout) {
        return viewPager2SmartTabLayout.tabTitles;
    }

    public static OnTabClickListener getOnTabClickListener(ViewPager2SmartTabLayout viewPager2SmartTabLayout) {
        return viewPager2SmartTabLayout.onTabClickListener;
    }

    public static ViewPager2 getViewPager(ViewPager2SmartTabLayout viewPager2SmartTabLayout) {
        return viewPager2SmartTabLayout.viewPager;
    }

    // Calls the private scrollToTab of SmartTabLayout
    private void scrollToTab(int position, float positionOffset) {
        // The Method is looked up once and then cached for all later scroll updates.
        if (scrollToTabMethod == null) {
            try {
                scrollToTabMethod = SmartTabLayout.class.getDeclaredMethod("scrollToTab", new Class[]{Integer.TYPE, Float.TYPE});
                scrollToTabMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
        }
        try {
            scrollToTabMethod.invoke(this, new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset)});
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }
}
