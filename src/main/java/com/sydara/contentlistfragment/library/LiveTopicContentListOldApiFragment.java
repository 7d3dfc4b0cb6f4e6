/*
 * Keeps a page-numbered list of beans and passes the subclass's requestData a page number, the
 * edge item keys and two callbacks for the result. loadData chooses page and keys. onDataLoaded
 * creates the adapter on the first result, then appends, prepends, replaces or diffs, depending on
 * load state and LiveTopicConfig. finishLoading turns load more on or off before completing the
 * refresh. The same items list is passed to createAdapter and edited in place afterwards, with the
 * adapter notified after each change; failed load-more requests roll the page counter back.
 */
package com.sydara.contentlistfragment.library;

import android.annotation.SuppressLint;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.util.RecyclerViewScrollLoadMoreListener;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import com.torleren.adapter.WrapperAdapters;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.util.LogDispatcher;
import com.torleren.util.kotlin.RecyclerViewKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.torleren.retrofitUtil.RxJavaUtil;
import io.reactivex.functions.Consumer;
import com.sydara.contentlistfragment.library.PageResult;

//按页码加载的列表控制器，刷新时可插入、替换或差分更新数据
public abstract class LiveTopicContentListOldApiFragment<Bean> extends ContentListInternalOldApiFragment<LiveTopicContentListOldApiFragment.LiveTopicConfig> {
    private static final String TAG = "KW_LiveTopicContentFrag";

    //条目数据
    private final List<Bean> items = new ArrayList<>();

    //未包装的数据适配器
    @Nullable
    private RecyclerView.Adapter<?> adapter;

    //当前页码
    private int page;

    //是否允许加载更多
    private boolean refreshEnabled;

    /**
     * Copies the config flag once at construction; setLoadMoreEnabled later changes only this
     * copy, which gates onAdapterUpdate.
     */
    public LiveTopicContentListOldApiFragment() {
        refreshEnabled = getConfig().refreshEnabled;
    }

    /**
     * 请求条目数据
     *
     * @param firstKey 刷新时第一条数据的key，否则为空
     * @param lastKey  加载更多时最后一条数据的key，否则为空
     * @param page     请求的页数
     */
    public abstract void requestData(@Nullable Integer firstKey, @Nullable Integer lastKey,
                                     int page, SingleSource<Boolean> getData
            , Consumer<PageResult<List<Bean>>> loadCallback
            , Consumer<Throwable> errorCallback);

    /**
     * 创建条目数据
     * 返回RecyclerView的适配器
     *
     * @param data 数据集合
     * @return RecyclerView的适配器
     */
    @NonNull
    public abstract RecyclerView.Adapter<?> createAdapter(List<Bean> data);


    @NonNull
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 用于刷新数据差分比较
     *
     * @param oldItems 旧数据
     * @param newItems 新数据
     * @return 差分比较callback
     */
    @NonNull
    public abstract DiffUtil.Callback createDiffCallback(List<Bean> oldItems, List<Bean> newItems);

    /**
     * 获取条目的key，默认返回null
     *
     * @param bean 条目数据
     * @return key
     */
    public Integer getItemKey(Bean bean) {
        // With the default null key, requestData gets null firstKey and lastKey even when items
        // exist.
        return null;
    }

    @Override
    public RecyclerViewScrollLoadMoreListener createLoadMoreListener() {
        // A non-positive offset disables scroll-driven load more by returning null; otherwise 10
        // and the offset go to the listener unchanged.
        int offset = getConfig().getOffset();
        if (offset > 0) {
            return new RecyclerViewScrollLoadMoreListener(true, 10, offset, this::onScrollLoadMore);
        }
        return null;
    }

    /**
     * 滑动加载更多
     *
     * @param view RecyclerView
     */
    private void onScrollLoadMore(RecyclerView view) {
        // Takes the same showRefresh(false) path as the footer callback, but without its enabled
        // and non-empty checks.
        showRefresh(false);
    }

    @Override
    public final void setLoadMoreEnabled(boolean enabled) {
        // Only stores the flag that onAdapterUpdate checks; nothing on the wrapper adapter changes
        // here.
        refreshEnabled = enabled;
    }

    /**
     * 数据返回时根据{@link LiveTopicConfig}配置决定如何更新条目
     *
     * @param liveTopicPageResult 分页内容
     */
    private void onDataLoaded(PageResult<List<Bean>> liveTopicPageResult) throws Exception {
        // Null means setListAdapter has not run yet, so this is treated as the first result and
        // the adapter is built over the items list.
        RecyclerView.Adapter<?> adapter = getListAdapter();
        //条目的创建
        boolean notifyCreate = adapter == null;
        if (notifyCreate) {
            setLayoutManager(createLayoutManager());
            adapter = buildAdapter(items);
            setListAdapter(adapter);
        }
        List<Bean> liveTopics = liveTopicPageResult.getContent();
        // An empty page still leaves the adapter created; finishLoading(0) then turns load more
        // off after a load more, or back on after a refresh when the config allows.
        if (liveTopics == null || liveTopics.isEmpty()) {//空的结果
            LiveTopicContentListOldApiFragment.this.finishLoading(0);
            return;
        }
        LiveTopicConfig config = getConfig();
        //2: 加载更多 1: 刷新
        if (getLoadState() == 2) {
            //加载更多
            int offset = items.size();//条目在新数组中的偏移量
            items.addAll(liveTopics);
            // The offset is taken before addAll, so with 20 old items and 10 new ones
            // onInserted(20, 10) covers positions 20 to 29.
            if (config.notifyInserted) {
                getUpdateCallback().onInserted(offset, liveTopics.size());
            } else {
                adapter.notifyDataSetChanged();
            }
            LiveTopicContentListOldApiFragment.this.finishLoading(liveTopics.size());
        } else if (getLoadState() == 1) {
            // A first result always replaces the list, whatever prepend is set to.
            if (notifyCreate) {
                //首次创建时直接替换全部数据
                items.clear();
                items.addAll(liveTopics);
                adapter.notifyDataSetChanged();
                LiveTopicContentListOldApiFragment.this.finishLoading(liveTopics.size());
            } else if (!config.prepend) {//在头部添加数据
                // With 20 items, a refresh returning 5 gives 25, with the new ones at positions 0
                // to 4.
                items.addAll(0, liveTopics);
                if (config.notifyInserted) {
                    getUpdateCallback().onInserted(0, liveTopics.size());
                } else {
                    adapter.notifyDataSetChanged();
                }
                LiveTopicContentListOldApiFragment.this.finishLoading(liveTopics.size());
            } else if (!config.notifyInserted) {
                //替换全部数据并整体刷新
                items.clear();
                items.addAll(liveTopics);
                adapter.notifyDataSetChanged();
                LiveTopicContentListOldApiFragment.this.finishLoading(liveTopics.size());
            } else {
                //后台计算差分，主线程分发更新
                final List<Bean> oldItems = new ArrayList<>(items);
                // oldItems is a copy, so the background diff on the computation scheduler reads a
                // list that main-thread changes to items cannot alter.
                Single.fromCallable(() -> LiveTopicContentListOldApiFragment.this.calculateDiff(oldItems, liveTopics))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((diffResult) -> {
                                    // If items changed while the diff ran, the result no longer
                                    // matches the list, so it falls back to a full replace and
                                    // notifyDataSetChanged.
                                    if (items.equals(oldItems)) {
                                        LiveTopicContentListOldApiFragment.this.applyDiff(liveTopics, diffResult);
                                    } else {
                                        items.clear();
                                        items.addAll(liveTopics);
                                        getListAdapter().notifyDataSetChanged();
                                        LiveTopicContentListOldApiFragment.this.finishLoading(liveTopics.size());
                                    }
                                }
                                , RxJavaUtil.defaultErrorConsumer()
                        );
            }
        }
    }

    private DiffUtil.DiffResult calculateDiff(List<Bean> oldItems, List<Bean> liveTopics) throws Exception {
        // detectMoves true lets DiffUtil report moved items as moves rather than as a removal plus
        // an insertion.
        return DiffUtil.calculateDiff(createDiffCallback(oldItems, liveTopics), true);
    }

    /**
     * Items are replaced before dispatching, so the adapter reads the new contents while it
     * handles the notices.
     */
    private void applyDiff(List<Bean> liveTopics, DiffUtil.DiffResult diffResult) throws Exception {
        items.clear();
        items.addAll(liveTopics);
        diffResult.dispatchUpdatesTo(getUpdateCallback());
        finishLoading(liveTopics.size());
    }

    //数据加载回调
    @SuppressLint("CheckResult")
    private final Consumer<PageResult<List<Bean>>> loadCallback = this::onDataLoaded;

    private Unit onAdapterUpdate(WrapperAdapter wrapperAdapter) {
        //仅在列表不为空时响应
        if (refreshEnabled && getListAdapter() != null && !RecyclerViewKt.isEmpty(getListAdapter())) {
            showRefresh(false);
        }
        return Unit.INSTANCE;
    }

    private RecyclerView.Adapter<?> buildAdapter(List<Bean> items) {
        return createAdapter(items);
    }

    @CallSuper
    public void finishLoading(int loadCount) {
        // Load more turns off only when a load-more page returns zero items. A refresh with any
        // count turns it back on when the config allows, and other states leave it unchanged.
        if (getLoadState() == 2
                && loadCount == 0) {
            setLoadMoreEnabled(false);//终止加载更多
        } else if (getLoadState() == 1) {
            if (getConfig().refreshEnabled) {
                setLoadMoreEnabled(true);//允许加载更多
            }
        }
        // Calls the parent's onRefreshComplete directly, because this class's override routes back
        // into finishLoading.
        super.onRefreshComplete();
    }

    /**
     * 不允许覆盖此方法，请使用{@link #finishLoading(int)}
     */
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Deprecated
    @SuppressLint("MissingSuperCall")
    public void onRefreshComplete() {
        // Callers of the old method go through finishLoading(0), which after a load more counts as
        // an empty page and turns load more off.
        finishLoading(0);
    }

    /**
     * 请求数据
     */
    @Override
    public final void loadData(boolean refresh, SingleSource<Boolean> getData) {
        Integer firstKey = null, lastKey = null;
        // Keys come only from a non-empty list: the first item's key on refresh, the last item's
        // key on load more.
        if (items.size() != 0) {
            if (refresh) {
                firstKey = getItemKey(items.get(0));
            } else {
                lastKey = getItemKey(items.get(items.size() - 1));
            }
        }
        // The page changes before the request is sent, so requestData receives the page being
        // asked for.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        LogDispatcher.info(TAG, (refresh ? "刷新" : "加载更多"));
        // Captures the page this request asked for, so the error handler can tell whether a later
        // call has since moved it.
        final int requestedPage = page;
        requestData(firstKey, lastKey, page, getData, loadCallback, refresh ? loadErrorConsumer : (e) -> {
            // Rolls back only if no other call changed the page meanwhile. If page 3 fails while
            // page is still 3, it becomes 2 and the next load more asks for 3 again; refresh
            // errors leave it at 1.
            if (page == requestedPage) {
                page--;
            }
            loadErrorConsumer.accept(e);
        });
    }

    @NonNull
    public List<Bean> getItems() {
        // Returns the live list, not a copy; changes made through it need an adapter notice.
        return items;
    }

    @Override
    @Nullable
    public final RecyclerView.Adapter<?> getListAdapter() {
        return adapter;
    }

    @Override
    public final void setListAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        // A new wrapper is created on every call, and the load-more enabled state is not set on it
        // here.
        this.adapter = adapter;
        final LiveTopicConfig config = getConfig();
        WrapperAdapter wrapperAdapter = WrapperAdapters.wrap(adapter);
        if (config.refreshEnabled) {
            wrapperAdapter.setOnLoadMoreListener((wrapper) -> onAdapterUpdate(wrapper));
            wrapperAdapter.setLoadMoreLayout(config.loadMoreFooterLayout, null);
        }
        super.setListAdapter(wrapperAdapter);
    }

    /**
     * 返回一个更新回调 依赖{@link #getListAdapter()}
     *
     * @return 更新回调
     */
    public ListUpdateCallback getUpdateCallback() {
        // Adapters that implement ListUpdateCallback themselves receive the notices directly;
        // others are wrapped so notices become the adapter's notifyItem range calls.
        if (getListAdapter() instanceof ListUpdateCallback) {
            return (ListUpdateCallback) getListAdapter();
        } else {
            return new AdapterListUpdateCallback(getListAdapter());
        }
    }

    /**
     * 清空条目
     */
    public void clearItems() {
        // The page counter is left as is; the next refresh resets it to 1.
        items.clear();
        if (getListAdapter() != null) {
            getListAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public LiveTopicConfig createConfig() {
        return new LiveTopicConfig();
    }


    /**
     * 配置<code>LiveTopicContentListOldApiFragment</code>
     */
    public static class LiveTopicConfig extends ContentListInternalFragment.ListConfig<LiveTopicConfig> {
        //为 false 时刷新的数据插入到列表头部，为 true 时替换原有数据
        public boolean prepend = false;
        //是否以插入或差分方式通知数据变化 默认使用
        public boolean notifyInserted = true;
        //是否启用加载更多 默认启用
        public boolean refreshEnabled = true;

        @LayoutRes
        public int loadMoreFooterLayout = R.layout.item_loadmore;

        public final LiveTopicConfig setLoadMoreFooterLayout(@LayoutRes int loadMoreLayout) {
            this.loadMoreFooterLayout = loadMoreLayout;
            return this;
        }

        /**
         * 设置是否启用加载更多，默认启用
         *
         * @param refreshEnabled 是否启用
         * @return Config
         */
        public final LiveTopicConfig setRefreshEnabled(boolean refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
            return this;
        }

        /**
         * When notifyInserted is true, a true value makes refreshes use the background diff; when
         * it is false, the list is replaced and fully redrawn.
         */
        public final LiveTopicConfig setPrepend(boolean prepend) {
            this.prepend = prepend;
            return this;
        }

        /**
         * Also governs load-more appends: when false, every change becomes notifyDataSetChanged.
         */
        public final LiveTopicConfig setNotifyInserted(boolean notifyInserted) {
            this.notifyInserted = notifyInserted;
            return this;
        }
    }
}
