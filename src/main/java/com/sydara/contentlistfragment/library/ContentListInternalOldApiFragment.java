/*
 * Turns requestData into loadData calls, handing each one a signal built from a shared
 * PublishSubject. The flag is published first and only then is the Single subscribed; since
 * PublishSubject does not replay, that Single finishes with the flag of the next requestData call,
 * or errors if the subject ends. It also supplies default adapter and layout wiring straight on
 * the RecyclerView.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.util.LogDispatcher;

import io.reactivex.SingleSource;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 列表基类fragment内部，面向分页的接口接入
 * @param <Config> config
 */
abstract class ContentListInternalOldApiFragment<Config extends ContentListInternalFragment.ListConfig<?>> extends ContentListInternalFragment<Config> {
    private static final String TAG = "KW_ContentListIOldApiF";
    /**刷新事件*/
    private final Subject<Boolean> refreshSubject = PublishSubject.create();
    /**加载失败回调*/
    public final io.reactivex.functions.Consumer<Throwable> loadErrorConsumer = this::onLoadError;

    public ContentListInternalOldApiFragment() {}

    /**
     * 加载数据
     *
     * @param refresh 是否刷新
     * @param signal  刷新事件信号
     */
    public abstract void loadData(boolean refresh, @NonNull SingleSource<Boolean> signal);

    @Override
    public final void requestData(boolean refresh) {
        //触发加载事件
        try {
            refreshSubject.onNext(refresh);
        } catch (Exception e) {
            // A failing subscriber is only logged; loadData still runs.
            LogDispatcher.warn(TAG, "requestListImpl: RefreshEvent ", e);
        }
        this.loadData(refresh, refreshSubject.share().firstOrError());
    }

    //region #基类默认值

    @Nullable
    public RecyclerView.Adapter<?> getListAdapter() {
        // Returns whatever the RecyclerView holds, which may be a wrapper; subclasses may return
        // their inner adapter instead.
        return getRecyclerView().getAdapter();
    }

    public int getLoadState2() {
        return getLoadState();
    }

    public final void updateLoadState(int loadState) {
        this.setLoadState(loadState);
    }


    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * Example: 45 items with pageSize 20 give 2 full pages plus a remainder, so 2 + 2 = 4; 40
     * items give 3. pageSize 0 throws ArithmeticException.
     */
    public static int calculatePageCount(int itemCount, int pageSize) {
        int pages = itemCount / pageSize;
        boolean remain = itemCount % pageSize > 0;
        return pages + (remain ? 2 : 1);
    }

    public void setListAdapter(@NonNull RecyclerView.Adapter<?> listAdapter) {
        getRecyclerView().setAdapter(listAdapter);
        // The adapter observer is enabled only after the adapter is attached.
        setAdapterObserverEnabled(true);
    }
}
