/*
 * Base for screens listing offline video downloads. loadData reads every download from
 * VideoDownloadHelper on an IO thread. It pauses unfinished ones, lets the subclass refresh each,
 * sorts them by finish time and moves unfinished ones to the front. The result then replaces
 * downloadInfos on the main thread, and the adapter is created the first time. A tap plays,
 * resumes or pauses a download, and a long press deletes it alone. The options menu switches a
 * delete mode, shared with the row binders through deleteMode, and showDeleteConfirmDialog removes
 * every marked item. Delete-mode changes only take effect once both the adapter and the menu
 * exist.
 */
package com.torleren.ui.offline;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.contentlistfragment.library.ContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.util.ToastUtil;
import com.torleren.util.videoDownloadHelp.VideoDownloadHelper;
import com.torleren.widget.ListStateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 离线视频列表
 */
public abstract class BaseOfflineVideoListFragment extends ContentListOldApiFragment {

    /**
     * Backing list for the adapter. It is refilled in place rather than replaced, so the adapter's
     * reference stays valid.
     */
    public final List<VideoDownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * Fetched once when the fragment is constructed and used for every stop, enqueue and remove
     * call.
     */
    private final VideoDownloadHelper downloadManager = ServiceLocator.getVideoDownloadHelper();
    /**
     * 是否是删除模式
     */
    private final ObservableBoolean deleteMode = new ObservableBoolean(false);

    /**
     * Null until onCreateOptionsMenu runs, and setDeleteMode and cancelDeleteMode check for that.
     */
    private Menu optionsMenu;

    public BaseOfflineVideoListFragment() {
    }

    private void onDeleteCancelled(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // Cancelling the bulk dialog also leaves delete mode, so the marks are no longer acted on.
        setDeleteMode(false);
    }

    /**
     * The stream branch of showDeleteConfirmDialog uses this predicate and getVideoTitle. The
     * Kotlin branch uses the matching pair below, which give the same results.
     */
    private static boolean isDeleteSelected(VideoDownloadInfo detail) {
        return detail.getDelete().get();
    }

    private static String getVideoTitle(VideoDownloadInfo detail) {
        return detail.getVideoDetailInfo().getTitle();
    }

    private static Boolean isMarkedForDelete(VideoDownloadInfo detail) {
        return detail.getDelete().get();
    }

    private static String getVideoTitleForDelete(VideoDownloadInfo detail) {
        return detail.getVideoDetailInfo().getTitle();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // The explicit Iterator lets marked items be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<VideoDownloadInfo> iterator = downloadInfos.iterator();
        VideoDownloadInfo info;
        while (iterator.hasNext()) {
            if ((info = iterator.next()).getDelete().get()) {
                // The index is taken before iterator.remove() so that notifyItemRemoved gets the
                // row's current position.
                int position = downloadInfos.indexOf(info);
                if (downloadManager.removeDownload(info)) {
                    iterator.remove();
                    if (getListAdapter() != null) {
                        getListAdapter().notifyItemRemoved(position);
                    }
                } else {
                    // If the helper refuses to remove an item, it stays in the list and the user
                    // gets a toast with its title.
                    ToastUtil.show(this, getString(R.string.offlineVideoList_deleteVideoFail, info.getVideoDetailInfo().getTitle()));
                }
            }
        }
        // Delete mode ends once every item has been checked, even if some removals failed.
        setDeleteMode(false);
    }

    /**
     * Runs once per emitted download, before sorting, so every unfinished download has been
     * through stopDownload before the list is shown.
     */
    private void cancelDownload(VideoDownloadInfo info) throws Exception {
        // 未完成的都暂停下载
        if (info.getState() == VideoDownloadState.WAITING || info.getState() == VideoDownloadState.LOADING || info.getState() == VideoDownloadState.STARTED) {
            // Only these three states count as unfinished here, and finished, failed or cancelled
            // downloads are left alone.
            downloadManager.stopDownload(info);
        }
        // This runs for every item, finished ones included. Because doOnNext sits before
        // observeOn, it runs on the IO thread.
        refreshDownloadItem(info);
    }

    private static int compareByFinishTime(VideoDownloadInfo base, VideoDownloadInfo other) {
        // Ascending by finish time. Long.compare is used instead of subtraction so large values
        // cannot overflow the int result.
        return Long.compare(base.getFinishTime(), other.getFinishTime());
    }

    /**
     * Moves each non-SUCCESS item to the front while keeping the relative order within both
     * groups. The list is changed in place and returned. Example: [S1, U1, S2, U2] becomes [U2,
     * S1, U1, S2], then [U1, U2, S1, S2], and the walk stops at index 1.
     */
    private static List<VideoDownloadInfo> sortUnfinishedFirst(List<VideoDownloadInfo> downloads) throws Exception {

        VideoDownloadInfo info;
        // Walks from the end down to count. Because count grows with each moved item, the items
        // already moved to the front are never visited again.
        for (int count = 0, j = downloads.size() - 1; j > count - 1; j--) {
            if ((info = downloads.get(j)).getState() != VideoDownloadState.SUCCESS || info.getState() == null) {
                downloads.remove(j);
                downloads.add(0, info);
                count++;
                // The insertion at 0 shifted everything right by one. Adding one here cancels the
                // loop's decrement, so the next pass reads the item that was just before the moved
                // one.
                j++;
            }
        }

        return downloads;
    }

    @NonNull
    public RecyclerView.Adapter<?> buildAdapter(@NonNull final List<VideoDownloadInfo> items) {
        // items is downloadInfos, so this adapter and onDeleteConfirmed share the same list.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(VideoDownloadInfo.class, new OfflineVideoItemBinder(deleteMode) {
            @Override
            public void onItemSelected(@NotNull VideoDownloadInfo detail) {

                VideoDownloadState state = detail.getState();
                // The position is looked up before any state change so that notifyItemChanged
                // targets the right row.
                int position = items.indexOf(detail);
                if (state == VideoDownloadState.SUCCESS) {
                    // A finished download plays offline: the gateway gets the stored detail parcel
                    // and isOffline set to true.
                    ARouter.getInstance().build("/video/gateway")
                            .withParcelable("detail", detail.getVideoDetailInfo()).withBoolean("isOffline", true)
                            .navigation();
                } else if (state == VideoDownloadState.CANCELLED || state == VideoDownloadState.FAILURE || state == null) {
                    // Cancelled, failed and stateless downloads are queued again, and the row is
                    // redrawn to show its new state.
                    downloadManager.enqueueDownload(detail);
                    multiTypeAdapter.notifyItemChanged(position);
                } else if (state == VideoDownloadState.WAITING || state == VideoDownloadState.LOADING || state == VideoDownloadState.STARTED) {
                    // A download that is in progress is paused.
                    downloadManager.stopDownload(detail);
                    multiTypeAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public boolean canSelect(@NotNull VideoDownloadInfo detail) {
                // Shows a delete confirmation for this one item and always returns true.
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.deleteConfirmTitle)
                        .setMessage(getString(R.string.deleteConfirmMessage, detail.getVideoDetailInfo().getTitle()))
                        .setPositiveButton(R.string.delete, (DialogInterface dialog, int which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            int position = items.indexOf(detail);
                            // The row is dropped only when the helper reports that removal
                            // succeeded. Otherwise it stays and a toast names it.
                            if (downloadManager.removeDownload(detail)) {
                                items.remove(detail);
                                multiTypeAdapter.notifyItemRemoved(position);
                            } else {
                                ToastUtil.show(BaseOfflineVideoListFragment.this, getString(R.string.offlineVideoList_deleteVideoFail, detail.getVideoDetailInfo().getTitle()));
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return true;
            }
        });
        return multiTypeAdapter;
    }

    public void showDeleteConfirmDialog() {
        List<String> videosToDelete;
        // Stream API is available from API 24 (N). Earlier versions use Kotlin's collection
        // functions, and both branches build the same title list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            videosToDelete = downloadInfos.stream()
                    .filter(BaseOfflineVideoListFragment::isDeleteSelected)
                    .map(BaseOfflineVideoListFragment::getVideoTitle)
                    .collect(Collectors.toList());
        } else {
            videosToDelete = CollectionsKt.map(
                    CollectionsKt.filter(downloadInfos, BaseOfflineVideoListFragment::isMarkedForDelete),
                    BaseOfflineVideoListFragment::getVideoTitleForDelete
            );
        }

        // If nothing is marked, delete mode ends without showing a dialog.
        if (videosToDelete.isEmpty()) {
            setDeleteMode(false);
            return;
        }

        // The titles are shown as a plain list with no item listener, and their count goes into
        // the dialog title.
        String[] videoTitles = videosToDelete.toArray(new String[videosToDelete.size()]);
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.offlineVideoList_deleteVideos, videoTitles.length))
                .setItems(videoTitles, null)
                .setPositiveButton(R.string.delete, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.cancel, this::onDeleteCancelled)
                .show();

    }

    public boolean cancelDeleteMode() {
        // The cancel item's visibility serves as the in-delete-mode flag. The method returns true
        // only when it actually left delete mode.
        if (optionsMenu != null && optionsMenu.findItem(R.id.action_cancel).isVisible()) {
            setDeleteMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ListStateView listStateView = (ListStateView) loadMoreView;
        // Attached without an action, so the empty state only shows its text.
        listStateView.attach(this);
        listStateView.setEmptyState(0, "您还没有缓存视频\n在详情页点击缓存按钮可进行缓存O");
    }

    public void setDeleteMode(boolean deleteMode) {
        // Nothing happens until both the adapter and the menu exist. Then the delete and cancel
        // items are shown or hidden opposite to each other, and the flag is copied to the binders.
        if (getListAdapter() != null) {
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.action_delete).setVisible(!deleteMode);
                optionsMenu.findItem(R.id.action_cancel).setVisible(deleteMode);
                this.deleteMode.set(deleteMode);
            }
        }
    }

    /**
     * Called once per download during loadData, on the IO thread.
     */
    public abstract void refreshDownloadItem(VideoDownloadInfo info);

    private void onDownloadListLoaded(List<VideoDownloadInfo> list) throws Exception {
        // The adapter is built lazily on the first successful load, over downloadInfos.
        if (getListAdapter() == null) {
            setListAdapter(buildAdapter(downloadInfos));
            setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        // The whole content is replaced, so the notify call below is a full data-set change rather
        // than per-item updates.
        downloadInfos.clear();
        downloadInfos.addAll(list);
        if (getListAdapter() != null) {
            getListAdapter().notifyDataSetChanged();
        }
        // Ends the refresh indicator on success, and the error path below does the same.
        onRefreshComplete();
    }

    private void onDownloadListLoadError(Throwable throwable) throws Exception {
        // Load errors are swallowed through ignoreError, and the list keeps its previous content.
        RxJavaUtil.ignoreError(throwable);
        onRefreshComplete();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(boolean refresh, SingleSource<Boolean> onBegin) {
        // refresh is ignored because every call reloads the full list. takeUntil(onBegin) and the
        // ON_DESTROY binding stop the stream if a new load begins or the view goes away. Only the
        // final list is delivered on the main thread.
        downloadManager.observeDownloads()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(this::cancelDownload)
                .sorted(BaseOfflineVideoListFragment::compareByFinishTime)
                .toList()
                .map(BaseOfflineVideoListFragment::sortUnfinishedFirst)
                .takeUntil(onBegin)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDownloadListLoaded, this::onDownloadListLoadError);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and optionsMenu stays null, so delete
        // mode could never be switched.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater paramMenuInflater) {
        paramMenuInflater.inflate(R.menu.menu_offline_video_list, menu);
        super.onCreateOptionsMenu(menu, paramMenuInflater);
        // Stored after inflation so later findItem calls for action_delete and action_cancel
        // succeed.
        optionsMenu = menu;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls report the menu click and its result to the analytics SDK.
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_delete) {
            if (getListAdapter() != null) {
                // 只有非加载状态时才可以进入删除模式。
                if (getLoadState2() == 0) {
                    setDeleteMode(true);
                }
            }
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        } else if (item.getItemId() == R.id.action_cancel) {
            // The result of cancelDeleteMode is ignored, and the click is always reported as
            // handled.
            cancelDeleteMode();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        } else {
            // Any other menu item is passed to the parent, and its answer is returned.
            boolean handled = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(handled));
            return handled;
        }
    }

    @NonNull
    @Override
    public ContentListOldApiFragment.OldApiConfig initConfig(@NonNull ContentListOldApiFragment.OldApiConfig builder) {
        // Everything arrives in one batch, so there is no load-more (the default offset makes no
        // load-more listener). Swipe stays enabled for refreshing.
        return builder.setSwipeEnabled(true);
    }
}
