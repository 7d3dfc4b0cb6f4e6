/*
 * Shows the message-center list of announcement notifications in pages of 20, on top of the
 * delete-mode base class. Pages load through getAnnouncement and deletions go through
 * deleteAnnouncements. Items are bound by a NotificationMessageBinder in a MultiTypeAdapter, which
 * is wrapped so a fixed-height no-more view can be added. Tapping a row opens its link. A
 * selection request asks for confirmation, then deletes that one item on the server and removes it
 * from the list. Deletion splits items by type, because the request takes broadcast and message
 * ids separately.
 */
package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.WrapperAdapters;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.bean.Notification;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RequestBodyUtils;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.util.DimenUtil;
import com.torleren.util.ItemDividerVisibilityProvider;
import com.torleren.util.LogDispatcher;
import com.torleren.util.PageNavigator;
import com.torleren.widget.ListStateView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MsgCenterNotifyFragment extends MsgCenterDeleteModeFragment<Notification> {

    private static final String TAG = "KW_MsgCenterCommentFrag";

    /**
     * Stores the unread count under NOTIFY_COUNT_KEY in the arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static MsgCenterNotifyFragment newInstance(int notifyCount) {
        MsgCenterNotifyFragment fragment = new MsgCenterNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(NOTIFY_COUNT_KEY, notifyCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        super.onLoadMoreViewCreated(loadMoreView);
        ListStateView listStateView = (ListStateView) loadMoreView;
        // Only a picture is set for the empty state; the text argument is null.
        listStateView.setEmptyState(R.mipmap.state_empty_notify, null);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig config) {
        return super.initConfig(config)
                .setPageSize(20);
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteItems(List<Notification> data) {
        // 获取删除ids
        List<Notification> broadcastNotice = new ArrayList<>();
        List<Notification> messageNotice = new ArrayList<>();
        // Sorts items by exact, case-sensitive type. For example, [broadcast 1, message 2,
        // broadcast 3] gives broadcast [1, 3] and message [2]. Items of any other type reach
        // neither list and are not sent.
        for (Notification item : data) {
            if ("broadcast".equals(item.getType())) {
                broadcastNotice.add(item);
            } else if ("message".equals(item.getType())) {
                messageNotice.add(item);
            }
        }

        // Both id strings go into the one request below, even when one of the groups is empty.
        final String broadcastNoticeIds = RequestBodyUtils.joinIds(broadcastNotice, Notification::getId);
        final String messageNoticeIds = RequestBodyUtils.joinIds(messageNotice, Notification::getId);

        // The result is not reported: success is ignored, errors go to the default consumer, and
        // the subscription ends at ON_DESTROY. Callers remove the rows locally without waiting.
        repository.deleteAnnouncements(broadcastNoticeIds, messageNoticeIds)
                .compose(NetResultRxUtil.transformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), RxJavaUtil.defaultErrorConsumer());
    }

    @Override
    public Single<NetResult<List<Notification>>> fetchPage(int page) {
        // Returned unsubscribed. requestPage in the base class adds the transformer, stop signal,
        // lifecycle binding and main-thread delivery.
        return repository.getAnnouncement(page);
    }

    @NonNull
    @Override
    public BaseDiffCallback<Notification> diffCallback(@NonNull List<Notification> oldList, @NonNull List<Notification> newList) {
        return new IdDiffCallback<>(oldList, newList);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A 10dp divider with color 0, which is fully transparent as an Android ARGB value, so
        // rows are spaced by empty gaps. The visibility provider gets getListAdapter as a method
        // reference, not a fixed adapter.
        getRecyclerView()
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
                        .visibilityProvider(new ItemDividerVisibilityProvider(this::getListAdapter))
                        .color(0)
                        .size(DimenUtil.dp2px(10f))
                        .build());
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<Notification> data) {
        final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(data);

        // The binder captures data and multiTypeAdapter, so the single delete below edits the same
        // list the adapter draws. editMode is passed through.
        multiTypeAdapter.register(Notification.class, new NotificationMessageBinder(editMode) {

            @Override
            public void onItemSelected(@NotNull Notification item) {
                PageNavigator.navigate(requireActivity(), item.getLink());
            }

            @Override
            public boolean canSelect(@NotNull Notification item) {
                // Shows a confirm dialog for one item and returns true right away, before the user
                // answers. Cancelling does nothing further.
                new AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.msgCenter_deleteMessage)
                        .setPositiveButton(R.string.delete, (dialog, which) -> confirmDelete(item, data, multiTypeAdapter, dialog, which))
                        .setNegativeButton(android.R.string.cancel, null).show();
                return true;
            }

            // Sends the server delete, then finds the item's index before removing it, so
            // notifyItemRemoved gets the old position. For example, with [A,B,C] and B confirmed,
            // index 1 is removed and notified on the inner adapter.
            private void confirmDelete(Notification item, List<Notification> data, MultiTypeAdapter multiTypeAdapter, DialogInterface dialog, int which) {
                LogDispatcher.info(TAG, "确认删除 " + item);
                deleteItems(Collections.singletonList(item));
                final int size = data.indexOf(item);
                data.remove(size);
                multiTypeAdapter.notifyItemRemoved(size);
            }
        });

        WrapperAdapter wrapperAdapter = WrapperAdapters.wrap(multiTypeAdapter);
        // Inflated with the RecyclerView as parent but not attached, so the view gets layout
        // params and its height can be set on the next line.
        final View noMoreView = getLayoutInflater().inflate(R.layout.item_nomore, getRecyclerView(), false);
        // 设置无更多View高度
        noMoreView.getLayoutParams().height = DimenUtil.dp2px(54f);
        // The wrapper, holding the no-more view added at index 0, is what the list uses. The rows
        // stay in multiTypeAdapter.
        wrapperAdapter.addViewAt(0, noMoreView);
        return wrapperAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A vertical linear list, LinearLayoutManager's default orientation.
        return new LinearLayoutManager(requireContext());
    }
}
