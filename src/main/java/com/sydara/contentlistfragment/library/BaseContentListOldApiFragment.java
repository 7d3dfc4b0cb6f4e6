/*
 * Shows a paged list of Bean items in a RecyclerView and decides how each returned page changes
 * that list. loadData turns the current items into a request (first or last item id plus a page
 * number) for the subclass's requestPage, which answers through dataCallback or onLoadError.
 * onDataLoaded creates the layout manager and adapter on the first result, then appends on
 * load-more (state 2), or on refresh (state 1) replaces, prepends or diffs, depending on
 * ListConfig. The items list is the one handed to newAdapter, and every path changes it before
 * notifying the adapter. onItemCountUpdated then decides whether load-more stays on and ends the
 * refresh in the superclass.
 */
package com.sydara.contentlistfragment.library;

import android.annotation.SuppressLint;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import com.torleren.adapter.WrapperAdapters;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;
import com.torleren.util.kotlin.RecyclerViewKt;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * {@link BaseContentListOldApiFragment} 列表基类fragment, 显示数据
 * 实现了分页加载数据
 *
 * @param <Bean> item bean
 */
public abstract class BaseContentListOldApiFragment<Bean> extends ContentListInternalOldApiFragment<BaseContentListOldApiFragment.ListConfig> {

    private static final String TAG = "KW_BaseContentListF";

    /**
     * The capacity reads the config, so getConfig() and the subclass's initConfig run here during
     * construction, before any subclass field initializers; a negative pageSize would make
     * ArrayList throw.
     */
    private final List<Bean> items = new ArrayList<>(getConfig().pageSize);
    /**
     * Copied once from the config; later changes go through setLoadMoreEnabled, not through the
     * config.
     */
    private boolean loadMoreEnabled = getConfig().loadMoreEnabled;
    @Nullable
    private WrapperAdapter wrapperAdapter;
    @Nullable
    private RecyclerView.Adapter<?> adapter;

    //region item

    /**
     * @param itemCount 已加载的item数量
     * @param pageSize  分页大小
     * @return 下一次加载的页码
     */
    public static int calculatePageCount(int itemCount, int pageSize) {
        // Pages start at 1: 40 items with pageSize 20 give 2 + 1 = 3, and 45 items give 2 + 2 = 4;
        // a pageSize of 0 throws ArithmeticException.
        return itemCount / pageSize + (itemCount % pageSize > 0 ? 2 : 1);
    }

    @NonNull
    public List<Bean> getItems() {
        return items;
    }

    //endregion

    /**
     * {@inheritDoc}
     * @param refresh  是否刷新数据
     * @param signal 刷新事件信号
     */
    @Override
    public final void loadData(boolean refresh, @NonNull SingleSource<Boolean> signal) {

        // With an empty list both ids stay null and page stays 1, so the first load and a refresh
        // of an empty list both ask for page 1.
        Integer firstId = null;
        Integer lastId = null;
        int page = 1;
        if (!items.isEmpty()) {

            // A refresh sends the first item's id and keeps page 1; load-more sends the last
            // item's id and the next page number, e.g. 20 items with pageSize 20 ask for page 2.
            if (refresh) {
                firstId = getItemId(items.get(0));
            } else {
                lastId = getItemId(items.get(items.size() - 1));
            }
            if (!refresh) page = calculatePageCount(items.size(), getConfig().pageSize);
        }

        LogDispatcher.info(TAG, refresh ? "刷新" : "加载更多");

        // Results come back through dataCallback into onDataLoaded; failures go to onLoadError.
        requestPage(firstId, lastId, page, signal, dataCallback, this::onLoadError);
    }

    /**
     * Returns null by default, so both ids stay null unless a subclass overrides this.
     */
    public Integer getItemId(Bean bean){
       return null;
    }

    /**
     * A single Consumer bound to onDataLoaded, reused for every requestPage call.
     */
    private final io.reactivex.functions.Consumer<com.sydara.contentlistfragment.library.PageResult<List<Bean>>> dataCallback = this::onDataLoaded;

    private void onDataLoaded(@NonNull com.sydara.contentlistfragment.library.PageResult<List<Bean>> data) throws Exception {
        RecyclerView.Adapter<?> adapter = getListAdapter();
        // Layout manager and adapter are made only on the first result; setListAdapter stores the
        // adapter, so later results reuse it.
        final boolean initAdapter = adapter == null;
        if (initAdapter) {
            setLayoutManager(createLayoutManager());
            setListAdapter(adapter = createAdapter(items));
        }

        // A null page is treated as empty, so onItemCountUpdated then receives 0.
        List<Bean> content = data.getContent() != null ? data.getContent() : Collections.emptyList();

        ListConfig config = getConfig();

        // State 2 is load-more and 1 is refresh; any other state leaves items unchanged and only
        // makes sure the adapter exists.
        if (getLoadState() == 2) { // 加载更多

            // Example: with 20 items shown and 20 returned, this notifies onInserted(20, 20).
            int positionStart = items.size();

            items.addAll(content);

            if (config.useInsertNotify) {
                getListUpdateCallback().onInserted(positionStart, content.size());
            } else {
                adapter.notifyDataSetChanged();
            }

            onItemCountUpdated(content.size());

        } else if (getLoadState() == 1) { // 刷新

            // On the first result there is nothing to compare against, so items are replaced with
            // a full redraw.
            if (initAdapter) {
                items.clear();
                items.addAll(content);
                adapter.notifyDataSetChanged();
                onItemCountUpdated(content.size());
                return;
            }

            // Without diffing, refreshed content is inserted above the existing items, which all
            // stay in place.
            if (!config.useDiff) {
                items.addAll(0, content);
                if (config.useInsertNotify) {
                    getListUpdateCallback().onInserted(0, content.size());
                } else {
                    adapter.notifyDataSetChanged();
                }
                onItemCountUpdated(content.size());

            } else {

                // A DiffUtil callback is requested only when insert notifications are on; with the
                // default diffCallback returning null the list is replaced and fully redrawn.
                DiffUtil.Callback diffCallback = config.useInsertNotify ? diffCallback(items, content) : null;
                if (diffCallback != null) {
                    // items is left untouched until dispatchDiffResult, so the diff compares the
                    // shown list with content; move detection is on.
                    AppTaskExecutor.executeWithCallback(() -> {
                        return DiffUtil.calculateDiff(diffCallback, true);
                    }, diffResult -> {
                        dispatchDiffResult(content, diffResult);
                    });
                } else {
                    items.clear();
                    items.addAll(content);
                    adapter.notifyDataSetChanged();
                    onItemCountUpdated(content.size());
                }
            }
        }
    }
    private void dispatchDiffResult(List content, @NonNull DiffUtil.DiffResult diffResult) {
        // The diff result can arrive after the fragment is destroyed; in that case nothing is
        // applied.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Items are replaced before dispatching, so the adapter already reads the new data when it
        // is notified.
        items.clear();
        items.addAll(content);
        diffResult.dispatchUpdatesTo(getListUpdateCallback());
        onItemCountUpdated(content.size());
    }

    //region adapter

    /**
     * 创建列表适配器
     *
     * @param dataList list data
     * @return 适配器
     */
    private RecyclerView.Adapter<?> createAdapter(List<Bean> dataList) {
        return newAdapter(dataList);
    }

    //endregion

    /**
     * 计算每一项数据的状态
     *
     * @param oldItems 旧数据
     * @param newItems 新数据
     * @return DiffCallback
     */
    @Nullable
    public DiffUtil.Callback diffCallback(@NonNull List<Bean> oldItems, @NonNull List<Bean> newItems) {
        // Null makes a diff-enabled refresh fall back to a full replace.
        return null;
    }

    /**
     * 返回列表适配器，每次更新数据如果存在适配器，则不会重新创建，建议列表适配器缓存DataList
     *
     * @param dataList list data
     * @return 适配器
     */
    @NonNull
    public abstract RecyclerView.Adapter<?> newAdapter(@NonNull List<Bean> dataList);

    //region #淘汰

    /**
     * 淘汰！！！！
     *
     */
    @SuppressLint("MissingSuperCall")
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void onRefreshComplete() {
        // Passes 0 through onItemCountUpdated, which still ends the refresh; during load-more with
        // a nonzero pageSize, 0 differs from pageSize and turns load-more off.
        onItemCountUpdated(0);
    }

    //endregion


    @NonNull
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 请求一页数据
     */
    public abstract void requestPage(@Nullable Integer firstId, @Nullable Integer lastId, final int page, @NonNull SingleSource<Boolean> signal, @NonNull io.reactivex.functions.Consumer<com.sydara.contentlistfragment.library.PageResult<List<Bean>>> callback, @NonNull io.reactivex.functions.Consumer<Throwable> errorCallback);

    @CallSuper
    public void onItemCountUpdated(int itemCount) {
        // With pageSize 20: a load-more that returns 7 items turns load-more off, since a short
        // page is the last; a refresh returning exactly 20 turns it back on if the config allows,
        // and a shorter refresh leaves the flag as it is.
        if (getLoadState() == 2 && itemCount !=getConfig().pageSize && getConfig().pageSize!=0) { //完成上一次加载更多
            //判断是否不够一页，不够一页则不显示加载更多
            setLoadMoreEnabled(false);
        }else if (getLoadState() == 1 && getConfig().loadMoreEnabled && itemCount ==getConfig().pageSize && getConfig().pageSize!=0){
            setLoadMoreEnabled(true);
        }
        // Every path ends here, which stops the swipe spinner and reapplies the swipe setting.
        super.onRefreshComplete();
    }

    @Override
    public final void setLoadMoreEnabled(boolean enable) {
        // Before the first adapter exists only the field changes.
        this.loadMoreEnabled = enable;
        if (wrapperAdapter != null) {
            wrapperAdapter.setLoadMoreEnabled(enable);
        }
    }

    /**
     * Listener given to the wrapper: when load-more is on and the inner adapter has items,
     * showRefresh(false) hides the spinner and calls requestData(false) for the next page. The
     * Unit return fits the Kotlin function type.
     */
    private Unit onLoadMoreStateChanged(WrapperAdapter adapter) {
        if (loadMoreEnabled) {
            if (getListAdapter()!=null &&!RecyclerViewKt.isEmpty(getListAdapter())) {//要显示loadmore
                showRefresh(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The RecyclerView gets the wrapper, but getListAdapter returns the inner adapter, so
     * notifications go to the inner one.
     */
    @Override
    public final void setListAdapter(@NonNull RecyclerView.Adapter<?> listAdapter) {
        // The field must be set first because wrap reads it.
        this.adapter = listAdapter;
        this.wrapperAdapter = WrapperAdapters.wrap(adapter);
        // The listener and footer are attached only when the config allows load-more; unlike the
        // superclass version, the adapter observer is not switched on here.
        if (getConfig().loadMoreEnabled) {
            this.wrapperAdapter.setOnLoadMoreListener(this::onLoadMoreStateChanged);
            this.wrapperAdapter.setLoadMoreLayout(getConfig().loadMoreFooterLayout, null);
        }
        getRecyclerView().setAdapter(wrapperAdapter);
    }

    @Override
    @Nullable
    public final RecyclerView.Adapter<?> getListAdapter() {
        // Null until the first page has been delivered.
        return adapter;
    }

    public void clearData() {
        // Only the data and the inner adapter are reset; load state and the load-more flag keep
        // their values.
        items.clear();
        if (getListAdapter() != null) {
            getListAdapter().notifyDataSetChanged();
        }
    }

    public ListUpdateCallback getListUpdateCallback() {
        // Unless the adapter itself implements ListUpdateCallback, a new AdapterListUpdateCallback
        // is built on each call.
        if (getListAdapter() instanceof ListUpdateCallback) {
            return (ListUpdateCallback) getListAdapter();
        }
        return new AdapterListUpdateCallback(getListAdapter());
    }

    @Override
    public ListConfig createConfig() {
        // Makes getConfig() build a ListConfig, the type the generic parameter expects.
        return new ListConfig();
    }

    public static class ListConfig extends ContentListInternalFragment.ListConfig<ListConfig> {
        /**
         * pageSize 0 means no paging; useDiff and useInsertNotify choose among the refresh paths
         * in onDataLoaded.
         */
        public int pageSize = 20;
        public boolean useDiff = false;
        public boolean useInsertNotify = true;
        public boolean loadMoreEnabled = true;
        @LayoutRes
        public int loadMoreFooterLayout = R.layout.item_loadmore;

        public final ListConfig setLoadMoreFooterLayout(@LayoutRes int loadMoreFooterLayout) {
            this.loadMoreFooterLayout = loadMoreFooterLayout;
            return this;
        }

        /** Pull-to-refresh is the swipe layout here. */
        public final ListConfig setRefreshEnabled(boolean refreshEnabled) {
            return setSwipeEnabled(refreshEnabled);
        }

        /** How near the list's end the next page loads: the offset. */
        public final ListConfig setPrefetchDistance(int distance) {
            return withOffset(distance);
        }

        public final ListConfig setLoadMoreEnabled(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
            return this;
        }

        public final ListConfig setUseDiff(boolean useDiff) {
            this.useDiff = useDiff;
            return this;
        }

        public final ListConfig setUseInsertNotify(boolean useInsertNotify) {
            this.useInsertNotify = useInsertNotify;
            return this;
        }

        public final ListConfig setPageSize(@IntRange(from = 0) int pageSize) {
            this.pageSize = pageSize;
            // Zero means no paging, so load-more is switched off in the config as well.
            if (pageSize == 0){//不分页
                setLoadMoreEnabled(false);
            }
            return this;
        }
    }
}
