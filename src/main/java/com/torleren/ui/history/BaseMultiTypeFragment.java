/*
 * Abstract watch-history list that loads pages of 20 entries from the user API. It sorts them into
 * two public lists, recentItems and olderItems, by comparing each create_time with one week ago.
 * Subclasses supply setupAdapter, which handleResult calls when a result arrives and no adapter
 * exists yet. They can build rows with createItemActions and createTitleBinder. Long-pressing an
 * entry asks for confirmation, sends a request with its id and removes it from both lists locally;
 * tapping an entry opens it through a router path.
 */
package com.torleren.ui.history;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewKt;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.ContentListOldApiFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.ViewBindingHolder;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.TitleInfo;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.binder.MainTitleBinder;
import com.torleren.binder.ViewBindingItemBinder;
import com.torleren.component_list.R;
import com.torleren.component_list.databinding.ItemMainTabMainTitleBinding;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.retrofitUtil.UserApiService;
import com.torleren.viewModel.ViewLayoutSetterKt;
import com.torleren.widget.ListStateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.SingleSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 观看记录
 */
public abstract class BaseMultiTypeFragment extends ContentListOldApiFragment {

    private final UserApiService apiService = ServiceLocator.getUserApiService();

    /**
     * Entries created within the last seven days; public so subclasses can bind it.
     */
    public final List<VideoDetailInfo> recentItems = new ArrayList<>();

    /**
     * Entries created seven or more days ago.
     */
    public final List<VideoDetailInfo> olderItems = new ArrayList<>();

    /**
     * create_time strings must match this pattern, otherwise parse throws ParseException out of
     * handleResult. It is only used from handleResult, which runs on the main thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public abstract void setupAdapter();


    /**
     * Splits results around the moment exactly seven days before now. Because before() is strict,
     * an item created 8 days ago, or exactly 7 days ago, goes to olderItems. Results are appended
     * to whatever the two lists hold; loadData empties both first on a refresh.
     */
    private void handleResult(NetResult<List<VideoDetailInfo>> netResult) throws Exception {
        // The adapter is created lazily on the first result, after the lists already exist.
        if (getListAdapter() == null) {
            setupAdapter();
        }
        final Date lastWeek = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
        for (VideoDetailInfo info : netResult.getContent()) {
            if (lastWeek.before(dateFormat.parse(info.getCreate_time()))) {
                recentItems.add(info);
            } else {
                olderItems.add(info);
            }
        }
        // The whole list is redrawn because new entries may land in either section.
        getListAdapter().notifyDataSetChanged();

        onRefreshComplete();
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ((ListStateView) loadMoreView).attach(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(boolean isRefresh, SingleSource<Boolean> statusReload) {
        // A refresh always asks for page 1. Loading more derives the page from how many entries
        // both lists hold together, using the same page size of 20 as the request.
        int page = isRefresh ? 1 : calculatePageCount(recentItems.size() + olderItems.size(), 20);
        // The request is dropped if statusReload emits or the fragment reaches ON_DESTROY. Results
        // are handled on the main thread, so the lists are only touched there.
        apiService.fetchWatchHistory(page, 20)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(statusReload)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Lists are cleared only once the new page arrives, so old entries stay
                    // visible during a refresh and remain if it fails.
                    if (isRefresh) {
                        recentItems.clear();
                        olderItems.clear();
                    }
                    handleResult(result);
                }, loadErrorConsumer);
    }

    @NonNull
    @Override
    public OldApiConfig initConfig(@NonNull OldApiConfig config) {
        // Loads on resume and allows swipe-to-refresh.
        return config.setLoadOnResume().setSwipeEnabled(true);
    }

    public WatchHistoryItemBinder createItemActions() {
        return new WatchHistoryItemBinder() {
            @Override
            public boolean onItemLongPress(@NotNull VideoDetailInfo item) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.deleteConfirmTitle)
                        .setMessage(getString(R.string.deleteConfirmMessage, item.getTitle()))
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            // The request's outcome is not waited for, and its errors go to the
                            // default error consumer.
                            apiService.addWatchHistory(item.getId())
                                    .compose(NetResultRxUtil.transformer())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Functions.emptyConsumer(), RxJavaUtil.defaultErrorConsumer());
                            // Removed from both lists because the entry may be in either section;
                            // removing it from the list that lacks it does nothing.
                            recentItems.remove(item);
                            olderItems.remove(item);
                            getListAdapter().notifyDataSetChanged();
                        }).setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            }

            @Override
            public void onItemClick(VideoDetailInfo item) {
                // Passes the whole entry as the "detail" parcelable to the "/video/gateway" route.
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", item).navigation();
            }
        };
    }

    public ViewBindingItemBinder<TitleInfo, ?> createTitleBinder() {
        return new MainTitleBinder() {
            @Override
            public void onViewHolderCreated(@NotNull ViewBindingHolder<TitleInfo, ItemMainTabMainTitleBinding> holder, @NotNull ViewGroup parenView) {
                super.onViewHolderCreated(holder, parenView);
                View itemView = holder.itemView;
                // Moves the top margin into top padding and then zeroes the margin, so the white
                // background also fills that gap while the title keeps its position.
                itemView.setPadding(itemView.getPaddingLeft(), ViewKt.getMarginTop(itemView), itemView.getPaddingRight(), itemView.getPaddingBottom());
                ViewLayoutSetterKt.setMarginTop(itemView, 0);
                itemView.setBackgroundColor(Color.WHITE);
            }
        };
    }

    public static UserApiService getApiService(BaseMultiTypeFragment fragment) {
        return fragment.apiService;
    }
}
