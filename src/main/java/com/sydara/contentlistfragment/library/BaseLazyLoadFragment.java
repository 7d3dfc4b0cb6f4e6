/*
 * Base fragment that finds the swipe layout and list root in its view, inflates an optional
 * load-more view, and routes swipe gestures and showRefresh into the abstract requestData. Its
 * config is built lazily on first use from createConfig and initConfig, then cached. The first
 * onResume schedules the initial load through FrameScheduler; later resumes act only when the
 * config asks for loadOnResume. Views are dropped in onDestroyView, so code that touches them must
 * allow null.
 */
package com.sydara.contentlistfragment.library;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydara.base.fragment.BaseFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.jetbrains.annotations.NotNull;

/**
 * 懒加载基类fragment
 * @param <Cfg> cfg
 */
public abstract class BaseLazyLoadFragment<Cfg extends BaseLazyLoadFragment.LazyConfig> extends BaseFragment {

    /**下拉刷新布局*/
    public RefreshLayout swipeLayout;
    /**加载更多view*/
    @Nullable
    public LoadMoreView loadMoreView;

    /**
     * Container the load-more view is inserted into, at index 0.
     */
    private ViewGroup listRoot;
    /**
     * False until the first onResume; LoadedSetter can reset it so the next resume takes the
     * first-load path again.
     */
    private boolean loaded = false;

    private final FrameScheduler lazyHelper = FrameScheduler.create(this);

    private Cfg config;

    /**
     * Cleared by showRefresh just before data is requested.
     */
    public boolean needsLoad = true;

    //region config callback

    /**
     * 加载更多view创建并加入布局后调用
     *
     * @param viewRoot 加载更多view
     */
    public void onLoadMoreViewCreated(@NotNull View viewRoot) {

    }


    /**
     * 创建配置对象,子类可复写该方法，定制不同的Config对象
     *
     * @return creating Config
     */
    public Cfg createConfig() {
        // Unchecked cast: a subclass whose Cfg is another type must override this, or the cast
        // fails where that type is used.
        return (Cfg) new LazyConfig();
    }


    /**
     * config init factory
     *
     * @param config config
     */
    @NonNull
    public abstract Cfg initConfig(@NonNull Cfg config);

    //endregion

    //region lazy loadData

    /**
     * 请求数据
     *
     * @param clear 是否是刷新
     */
    public abstract void requestData(boolean clear);

    //endregion


    public final Cfg getConfig() {
        // The first call builds and caches the config; subclasses call it from field initializers,
        // so it may run during construction.
        return config == null ? (config = initConfig(createConfig())) : config;
    }

    //region #API

    /**
     * 通知刷新完成
     */
    @CallSuper
    public void onRefreshComplete() {
        // Null once the view is destroyed or when the layout has no baseList_swipe.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            // The swipe setting is reapplied because onSwipeRefresh may have disabled the layout.
            swipeLayout.setEnabled(getConfig().swipeEnabled);
        }
    }


    /**
     * pause callback
     */
    @CallSuper
    public void pauseLazyLoad() {
        // Schedules a load through the helper, exactly as stopLazyLoad does.
        lazyHelper.scheduleLoad();
    }


    /**
     * stop load callback
     */
    @CallSuper
    public void stopLazyLoad() {
        lazyHelper.scheduleLoad();
    }


    /**
     * show refresh view and request data list;
     *
     * @param clear 清除原始数据
     */
    @CallSuper
    public void showRefresh(boolean clear) {
        if (swipeLayout != null) {
            // clear shows the spinner and makes the content visible, reporting the change to
            // VdsAgent; otherwise the spinner is only hidden.
            if (clear) {
                swipeLayout.setRefreshing(true);
                View contentView = swipeLayout.getContentView();
                contentView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
            } else {
                swipeLayout.setRefreshing(false);
            }
        }
        needsLoad = false;
        //回调：在对应的请求中进一步实现刷新
        requestData(clear);
    }


    public void refresh() {
        // Same as showRefresh(true): spinner on, then requestData(true).
        this.showRefresh(true);
    }

    //endregion

    //region #基类默认值

    /**
     * 创建加载更多的layout
     *
     * @return layout view
     */
    private BaseLazyLoadFragment.LoadMoreView createLoadMoreView() {
        BaseLazyLoadFragment.LoadMoreView view = null;
        // Layout 0 means no load-more view; otherwise the layout's root must implement
        // LoadMoreView or the cast throws, and listRoot must exist for addView.
        if (getConfig().loadMoreLayout != 0) {
            View viewRoot = getLayoutInflater().inflate(getConfig().loadMoreLayout, listRoot, false);
            view = (BaseLazyLoadFragment.LoadMoreView) viewRoot;
            listRoot.addView(viewRoot, 0); //确保插入第一个位置
            onLoadMoreViewCreated(viewRoot);
        }
        if (swipeLayout != null) {
            swipeLayout.setEnabled(getConfig().swipeEnabled);
        }

        return view;
    }



    private void onSwipeRefresh() {
        // The listener is registered only when swipeLayout exists, so it is non-null here; with
        // swiping disabled the gesture is undone instead of loading.
        if (getConfig().swipeEnabled) {
            showRefresh(true);
        } else {//不让刷新
            swipeLayout.setEnabled(false);
            swipeLayout.setRefreshing(false);
        }
    }

    private void loadOnResume() {
        // The first resume schedules the initial show; later resumes schedule a hide only if
        // loadOnResume is set.
        if (!loaded) {
            loaded = true;
            lazyHelper.scheduleShow();
        } else if (getConfig().loadOnResume && loaded) {
            lazyHelper.scheduleHide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the fragment's view; listRoot keeps its reference.
        swipeLayout = null;
        loadMoreView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listRoot is looked up before createLoadMoreView, which inserts into it.
        listRoot = view.findViewById(R.id.baseList_root);
        swipeLayout = view.findViewById(R.id.baseList_swipe);
        loadMoreView = createLoadMoreView();
        if (swipeLayout != null)
            swipeLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * 加载更多view
     */
    public interface LoadMoreView {
        void startLoading();

        void stopLoading();

        void hide();

        void show();
    }

    public class LoadedSetter {

        /**
         * 子类调用该方法，告诉基类是否已经加载完数据
         *
         * @param isLoaded loaded flag
         */
        public void setLoaded(boolean isLoaded) {
            // Writes the outer fragment's flag; false makes the next onResume schedule the first
            // load again.
            loaded = isLoaded;
        }

    }

    /**
     * {@link BaseLazyLoadFragment} 配置类
     */
    public static class LazyConfig<T extends LazyConfig> {
        /**
         * Self-typed so chained setters return the subclass's config type through an unchecked
         * cast.
         */
        public boolean swipeEnabled = true;
        public boolean loadOnResume = false;
        @LayoutRes
        public int loadMoreLayout = LayoutHolder.defaultLayout;

        /**
         * @return true swipe enabled
         */
        public boolean isSwipeEnabled() {
            return swipeEnabled;
        }

        /**
         * 返回是自己 只要在基类的链式,或者子类使用该方法
         * @param enabled 修改swipe refresh
         * @return Config's Self
         */
        public final T setSwipeEnabled(boolean enabled) {

            this.swipeEnabled = enabled;
            return (T) this;
        }

        /**
         * Only ever turns the flag on; there is no setter back to false.
         */
        public final T setLoadOnResume() {
            this.loadOnResume = true;
            return (T) this;
        }

        /**
         * @param loadMoreLayout Load More View
         * @return The Child
         */
        public final T setLoadMoreLayout(@LayoutRes int loadMoreLayout) {
            this.loadMoreLayout = loadMoreLayout;
            return (T) this;
        }

    }

}
