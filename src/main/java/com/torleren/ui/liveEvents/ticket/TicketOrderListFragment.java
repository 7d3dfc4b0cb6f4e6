/*
 * Shows the user's ticket orders as a paged list and lets an order be closed on the server.
 * requestPage loads one page per index, and the base list fragment receives results through the
 * done and error consumers on the main thread. cancelOrder blocks the screen with a progress
 * dialog and calls closeOrder. On success it dismisses the dialog and asks the list to refresh.
 * Only orders with status 1 open the detail screen.
 */
package com.torleren.ui.liveEvents.ticket;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.ticket.TicketOrder;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.ui.liveEvents.ticketDetail.TicketOrderDetailActivity;
import com.torleren.util.ActivityTransitionKt;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.sydara.contentlistfragment.library.PageResult;

/**
 * 票单列表
 */
public class TicketOrderListFragment extends BaseContentListOldApiFragment<TicketOrder> {
    /**
     * 请求指定页的订单
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestPage(@Nullable Integer start, @Nullable Integer pageSize, int pageIndex, @NonNull SingleSource<Boolean> withReason, @NonNull Consumer<PageResult<List<TicketOrder>>> done, @NonNull Consumer<Throwable> error) {
        // The request is disposed when the lifecycle ends and cut off by takeUntil once withReason
        // emits. Results are delivered on the main thread because done and error update the list.
        ServiceLocator.getUserApiService().fetchOrders(pageIndex).compose(NetResultRxUtil.transformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .takeUntil(withReason)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(done, error);
    }

    @SuppressLint("CheckResult")
    public void cancelOrder(TicketOrder ticketOrder) {
        // The dialog cannot be dismissed by back or by an outside touch, so it stays up until the
        // success path or the error consumer handles it.
        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        ServiceLocator.getOrderApi().closeOrder(ticketOrder.getId())
                .compose(NetResultRxUtil.transformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        netResult -> onOrderRequestDone(progressDialog, netResult),
                        RxJavaUtil.dialogErrorConsumer(progressDialog)
                );
    }

    /**
     * 订单请求成功后的回调：关闭进度窗口并刷新列表。
     */
    private void onOrderRequestDone(ProgressDialog progressDialog, NetResult netResult) throws Exception {
        // 关闭窗口
        progressDialog.dismiss();

        // Asks the base list to refresh once the server call has succeeded.
        showRefresh(true);
    }

    @NonNull
    @Override
    public ListConfig initConfig(@NonNull ListConfig initData) {
        // Pages hold 20 orders. Diffing is on, so diffCallback drives row updates. Item-insert
        // notifications are off, and the list loads again on resume.
        return initData.setPageSize(20).setUseDiff(true).setUseInsertNotify(false).setLoadOnResume();
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    /**
     * The base supplies this view and it is cast to ListStateView, so any other view type here
     * would throw ClassCastException. The text is the empty state shown when there are no orders.
     */
    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ((ListStateView) loadMoreView).setEmptyState(0, "暂无订单\n赶快报名参加活动吧");
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> newAdapter(@NonNull List<TicketOrder> items) {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        TicketOrderItemBinder binder = new TicketOrderItemBinder() {
            @Override
            public void openOrderDetail(@NotNull TicketOrder item, @Nullable View... sharedElements) {
                // Status 1 is the value TicketOrderStatusRes maps to the success text. The shared
                // elements are passed on for the activity transition.
                if (item.getStatus() == 1) {
                    //只有状态为成功的订单可以打开详情
                    ActivityTransitionKt.startActivityWithTransition(TicketOrderListFragment.this, TicketOrderDetailActivity.createIntent(TicketOrderListFragment.this.getContext(), item),sharedElements);
                }
            }

            @Override
            public void payOrder(@NotNull TicketOrder item) {
                cancelOrder(item);
            }
        };
        // This one binder handles every TicketOrder row, so the two overridden actions apply to
        // all rows.
        adapter.register(TicketOrder.class, binder);
        return adapter;
    }

    @NonNull
    @Override
    public DiffUtil.Callback diffCallback(@NonNull List<TicketOrder> oldItems, @NonNull List<TicketOrder> newItems) {
        return new IdDiffCallback<TicketOrder>(oldItems, newItems);
    }
}
