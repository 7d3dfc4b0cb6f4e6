/*
 * Wraps the caller's RecyclerView adapter in a load-more wrapper before handing it to the parent
 * list fragment, yet reports the unwrapped adapter from getListAdapter. When the config enables
 * load more, the wrapper's footer callback calls showRefresh(false), but only while the list holds
 * items. RefreshConfig adds that on/off switch and the footer layout to the shared list
 * configuration.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.adapter.WrapperAdapters;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.util.kotlin.RecyclerViewKt;

import kotlin.Unit;

/**
 * 支持加载更多的业务列表 controller Fragment
 */
public abstract class ContentListRefreshOldApiFragment extends ContentListInternalOldApiFragment<ContentListRefreshOldApiFragment.RefreshConfig> {

    @Nullable
    private RecyclerView.Adapter<?> adapter; //数据适配器
    private WrapperAdapter wrapperAdapter; //包装后的数据适配器

    /**
     * 包装传入的适配器后再交给列表，传入已包装的适配器时不再重复包装
     */
    @Override
    public final void setListAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        // The identity check lets a call that passes the current wrapper reuse it instead of
        // wrapping it again; the parent receives the current wrapper either way.
        if (adapter != wrapperAdapter) {
            this.adapter = adapter;
            wrapperAdapter = WrapperAdapters.wrap(adapter);
            // Listener, enabled flag and footer are only set when load more is on in the config;
            // otherwise the wrapper is passed on without them.
            if (getConfig().refreshEnabled) {
                final RefreshConfig refreshConfig = getConfig();
                wrapperAdapter.setOnLoadMoreListener((wrapperAdapter) -> onAdapterUpdate(wrapperAdapter));
                wrapperAdapter.setLoadMoreEnabled(refreshConfig.refreshEnabled);
                wrapperAdapter.setLoadMoreLayout(refreshConfig.loadMoreFooterLayout, null);
            }
        }
        super.setListAdapter(this.wrapperAdapter);
    }

    /**
     * Returns Unit because the listener is a Kotlin function type; the empty check keeps the
     * footer from triggering a load on a list with no items.
     */
    private Unit onAdapterUpdate(WrapperAdapter wrapperAdapter) {
        //仅在列表不为空时响应
        if (getConfig().refreshEnabled && getListAdapter() != null && !RecyclerViewKt.isEmpty(getListAdapter())) {
            ContentListRefreshOldApiFragment.this.showRefresh(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void setLoadMoreEnabled(boolean enabled) {
        // Before the first setListAdapter call there is no wrapper, so the call does nothing and
        // the value is not kept for later.
        if (wrapperAdapter != null) {
            wrapperAdapter.setLoadMoreEnabled(enabled);
        }
    }

    @Override
    @Nullable
    public final RecyclerView.Adapter<?> getListAdapter() {
        // Returns the unwrapped adapter, not the wrapper given to the parent; it is null until
        // setListAdapter runs.
        return adapter;
    }

    @Override
    public final RefreshConfig createConfig() {
        return new RefreshConfig();
    }

    /**
     * 通过总条目数计算总页数
     *
     * @param totalCount 总条目数
     * @param pageSize   单页条目数
     * @return 总页数
     */
    public static int calculatePageCount(int totalCount, int pageSize) {
        return ContentListInternalOldApiFragment.calculatePageCount(totalCount, pageSize);
    }

    public static class RefreshConfig extends ContentListInternalFragment.ListConfig<RefreshConfig> {
        //是否启用加载更多
        public boolean refreshEnabled = true;

        @LayoutRes
        public int loadMoreFooterLayout = R.layout.item_loadmore;

        public final RefreshConfig setLoadMoreFooterLayout(@LayoutRes int loadMoreLayout) {
            this.loadMoreFooterLayout = loadMoreLayout;
            return this;
        }

        /**
         * 设置是否启用加载更多，默认启用
         *
         * @param refreshEnabled 是否启用
         * @return Config
         */
        public final RefreshConfig setRefreshEnabled(boolean refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
            return this;
        }
    }
}
