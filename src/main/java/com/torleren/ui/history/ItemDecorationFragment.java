/*
 * Watch-history list built on the paged list base class, which chooses the page to load and holds
 * the items. requestPage fetches 20 entries per page, and changes are applied through
 * IdDiffCallback. A title decoration splits rows into two groups by update_time, within the last
 * week or earlier, and recomputes each row's group on every call. Long-pressing a row asks for
 * confirmation, sends a request with the item's id and removes the row at once; tapping a row
 * opens it through a router path.
 */
package com.torleren.ui.history;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.retrofitUtil.UserApiService;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.view.TitleItemDecoration;
import com.torleren.widget.ListStateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.SingleSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

/**
 * 观看记录
 */
public class ItemDecorationFragment extends BaseContentListOldApiFragment<VideoDetailInfo> {

    private final UserApiService apiService = ServiceLocator.getUserApiService();
    /**
     * update_time strings are parsed with this pattern; a string that does not match puts its row
     * in the first group.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private WatchHistoryItemBinder createItemActions() {
        return new WatchHistoryItemBinder() {
            @Override
            public boolean onItemLongPress(@NotNull VideoDetailInfo item) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.deleteConfirmTitle)
                        .setMessage(getString(R.string.deleteConfirmMessage, item.getTitle()))
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            apiService.addWatchHistory(item.getId())
                                    .compose(NetResultRxUtil.transformer())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Functions.emptyConsumer(), RxJavaUtil.defaultErrorConsumer());

                            // Finds the row's current index so only that row is animated out,
                            // rather than redrawing the whole list.
                            int index = getItems().indexOf(item);
                            getItems().remove(index);
                            getListAdapter().notifyItemRemoved(index);
                        }).setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            }

            @Override
            public void onItemClick(VideoDetailInfo item) {
                ARouter.getInstance().build("/video/gateway").withParcelable("detail", item).navigation();
            }
        };
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPage(@Nullable Integer startPage, @Nullable Integer currentPage, int targetPage, @NonNull SingleSource<Boolean> statusReload, @NonNull Consumer<PageResult<List<VideoDetailInfo>>> callback, @NonNull Consumer<Throwable> onError) {
        // Page size 20 matches setPageSize in initConfig. The request stops if statusReload emits
        // or at ON_DESTROY, and callback and onError run on the main thread.
        apiService.fetchWatchHistory(targetPage, 20)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(statusReload)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, onError);
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ((ListStateView) loadMoreView).attach(this);
    }

    @NonNull
    @Override
    public ListConfig initConfig(@NonNull ListConfig config) {
        // Turns diffing on, which pairs with diffCallback below. Data loads on resume and
        // swipe-to-refresh is enabled.
        return config
                .setUseDiff(true)
                .setLoadOnResume()
                .setSwipeEnabled(true)
                .setPageSize(20);
    }

    @NonNull
    @Override
    public LinearLayoutManager createLayoutManager() {
        // Default vertical orientation.
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getRecyclerView().addItemDecoration(new TitleItemDecoration(requireContext(), new TitleItemDecoration.TitleCallback() {
            @Override
            public String getTitle(int position) {
                // Group 0 is titled "一周内" (within a week) and group 1 "更早" (earlier). A -1 group,
                // used for positions past the end of the list, gets an empty title.
                switch ((int) getGroupId(position)) {
                    case 0:
                        return "一周内";
                    case 1:
                        return "更早";
                    default:
                        return "";
                }
            }

            @Override
            public long getGroupId(int position) {
                // Positions at or past the list size, such as 5 in a list of 5, return -1 instead
                // of throwing.
                if (getItems().size() <= position) {
                    return -1;
                }
                VideoDetailInfo item = getItems().get(position);
                // The cutoff is recomputed on every call, so a row can change group as time
                // passes. Example: a row updated 3 days ago is after the cutoff and returns 0,
                // while one updated exactly 7 or 8 days ago returns 1.
                Date lastWeek = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
                boolean flag;
                try {
                    flag = lastWeek.before(dateFormat.parse(item.getUpdate_time()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A time that cannot be parsed is grouped with the past week.
                    return 0;
                }
                if (flag) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }));
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<VideoDetailInfo> items) {
        // Backed by getItems(), so the adapter shares the list that the base class updates and the
        // delete handler edits.
        MultiTypeAdapter adapter = new MultiTypeAdapter(getItems());
        adapter.register(VideoDetailInfo.class, createItemActions());
        return adapter;
    }

    @Nullable
    @Override
    public DiffUtil.Callback diffCallback(@NonNull List<VideoDetailInfo> oldItems, @NonNull List<VideoDetailInfo> newItems) {
        // Used because initConfig turns diffing on.
        return new IdDiffCallback<>(oldItems, newItems);
    }

}
