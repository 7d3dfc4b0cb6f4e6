/*
 * Holds the data list for a BGABanner carousel and pushes it to the banner only when start() runs
 * after a data change. setItems copies new data and marks it stale, and the next start() rebinds
 * the layout, items and adapter. onVisibilityChanged starts or stops auto-play only when the
 * effective visibility flips. Subclasses supply the item layout and adapter, and may adjust the
 * ViewPager before the adapter is set.
 */
package com.torleren.binder.banner2;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 绑定器基类
 * <p>根据视窗是否可见和数据是否变化，启动/停止 banner并刷新banner数据源</p>
 */
public abstract class Banner2BinderBase<Flash> {
    /** 闪屏广告数据源 */
    public final List<Flash> items = new ArrayList<>();
    /** 绑定的广告视图 */
    public final View view;
    /** 绑定的Banner视图 */
    public final BGABanner banner;
    /** 是否需要更新数据 */
    private boolean needsRefresh = true;

    /** 是否处于一个可见的状态 */
    public boolean visible = true;

    public Banner2BinderBase(View view, BGABanner banner) {
        this.view = view;
        this.banner = banner;
    }

    /**
     * 启动 banner
     */
    public void start() {
        // needsRefresh starts as true, so the first start() binds. After that, rebinding happens
        // only after setItems.
        if (needsRefresh) {
            needsRefresh = false;
            banner.setData(
                    getLayoutId(),
                    items,
                    null
            );
            // Runs after setData and before setAdapter, so a subclass sees the pager with the new
            // items but without the new adapter.
            onViewPagerReady(banner.getViewPager(), items);
            banner.setAdapter(createAdapter());
        }
    }

    /**
     * @return 对应条目View的LayoutID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 创建Banner对应的Adapter
     *
     * @return Banner对应的Adapter
     */
    public abstract BGABanner.Adapter createAdapter();

    public void onViewPagerReady(@NonNull ViewPager viewPager, @NonNull List<Flash> items) {
        //empty
    }

    /**
     * 主动控制binder的显示状态
     *
     * @param visible 是否可见
     */
    public void onVisibilityChanged(boolean visible) {
        // Visibility needs both the flag and view.isShown(). Because visible starts as true, a
        // first call that resolves to true changes nothing.
        boolean targetVisibility = visible & view.isShown();
        if (targetVisibility == this.visible) {
            return;
        }
        this.visible = targetVisibility;
        if (targetVisibility) {
            banner.startAutoPlay();
        } else {
            banner.stopAutoPlay();
        }
    }

    /**
     * 通过外部方式更新节目表数据源，注意如果要刷新节目表请调用{@link #start}
     *
     * @param items 通过外部方式更新节目表数据源
     */
    public void setItems(List<Flash> items) {
        // Fills the same final list that start() passes to the banner. The caller's list itself is
        // not kept.
        this.items.clear();
        this.items.addAll(items);
        this.needsRefresh = true;
    }
}
