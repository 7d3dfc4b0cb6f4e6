/*
 * Adds multi-select deletion to a paged message-center list whose items each carry an observable
 * delete flag. requestPage loads a page through the subclass's fetchPage and clears the unread
 * count. It also attaches one shared listener to every item's flag, and that listener refreshes
 * the delete button's count text and enabled state. selectAll sets all flags under the
 * suppressCallback guard, then refreshes the button once. showDeleteDialog collects the flagged
 * items and asks for confirmation. It then hands them to the subclass's deleteItems and removes
 * them from the list locally; cancelling, or finding nothing flagged, ends delete mode.
 */
package com.torleren.ui.messages;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.adapter.AdapterDelegate;
import com.torleren.bean.DeleteMode;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import com.sydara.contentlistfragment.library.PageResult;

public abstract class MsgCenterDeleteModeFragment<Bean extends DeleteMode> extends MsgCenterFragment<Bean> {

    /**
     * One callback instance is shared by every item's delete flag, and each flag change recounts
     * the whole list. While selectAll flips many flags, this callback is skipped and the count is
     * done once at the end.
     */
    private final Observable.OnPropertyChangedCallback itemChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // 避免不必要的计算
            if (suppressCallback) {
                return;
            }
            updateDeleteButton();
        }
    };

    public abstract void deleteItems(List<Bean> data);

    public abstract Single<NetResult<List<Bean>>> fetchPage(int page);

    @SuppressLint("CheckResult")
    @Override
    public final void requestPage(@Nullable Integer total, @Nullable Integer count, int page, @NonNull SingleSource<Boolean> stopSignal, @NonNull Consumer<PageResult<List<Bean>>> success, @NonNull Consumer<Throwable> error) {
        MsgCenterDeleteModeFragment self = this;
        // Steps run in order: the NetResult transformer, a stop if stopSignal fires first, a drop
        // at ON_DESTROY, then a switch to the main thread. The two side effects run before success
        // sees the page, so every item already has its listener when the list receives it.
        fetchPage(page)
                .compose(NetResultRxUtil.transformer())
                .takeUntil(stopSignal)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                // 成功后清理未读消息数
                .doOnSuccess(result -> {
                    self.onDeleteSuccess(result);
                })
                // 注册监听删除被修改状态
                .doOnSuccess(result -> {
                    self.registerItemCallbacks(result);
                })
                .subscribe(success, error);
    }

    /**
     * Run by requestPage on each successful page load, not after deletions. It clears the unread
     * count, and the result is not read.
     */
    private void onDeleteSuccess(NetResult result) throws Exception {
        // 清理未读消息数
        clearUnreadNotify();
    }

    private void registerItemCallbacks(NetResult result) throws Exception {
        // Casts the raw content to the item list and gives each item's flag the shared callback,
        // so ticking a row updates the delete button.
        for (Bean obj : (List<Bean>) result.getContent()) {
            obj.getDelete().addOnPropertyChangedCallback(itemChangedCallback);
        }
    }

    /**
     * True only while selectAll's loop runs. It is read by the shared callback, and by selectAll
     * itself so that a call made during that loop returns at once.
     */
    private boolean suppressCallback = false;

    @CallSuper
    @Override
    public void onItemCountUpdated(int count) {
        // Load-more stays on only while there are items. For example, count 0 disables load-more
        // and leaves the select-all box as it is; count 5 enables load-more and unticks the box.
        // The button is recounted before the base class sees the count.
        setLoadMoreEnabled(count != 0);
        // 取消全选
        if (count > 0) {
            selectAllBox.setChecked(false);
        }
        updateDeleteButton();
        super.onItemCountUpdated(count);
    }

    @Override
    public void updateDeleteButton() {
        // Counts ticked items over the current list. 0 gives the plain delete label and a disabled
        // button; 3 gives the numbered label with 3 and an enabled button.
        int selectedCount = 0;
        for (DeleteMode obj : getItems()) {
            if (obj.getDelete().get()) {
                selectedCount++;
            }
        }

        deleteButton.setText(selectedCount == 0
                ? getString(R.string.offlineVideoList_doDelete)
                : getString(R.string.offlineVideoList_doDeleteNumber, selectedCount));
        deleteButton.setEnabled(selectedCount > 0);
    }

    @Override
    public void selectAll(boolean selectAll) {
        if (suppressCallback) {
            return;
        }

        // The guard stays on for the whole loop, so N flag changes trigger no recounts and the
        // single update below does the work.
        suppressCallback = true;
        for (Bean obj : getItems()) {
            obj.getDelete().set(selectAll);
        }
        suppressCallback = false;

        updateDeleteButton();
    }

    @Override
    public void showDeleteDialog() {
        final List<Bean> d = getItems();
        List<Bean> list;
        // Streams need API 24 (N), so older devices filter with Kotlin's collection function
        // instead. Both keep the flagged items in list order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list = d.stream().filter(offlineVideo -> offlineVideo.getDelete().get()).collect(Collectors.toList());
        } else {
            list = CollectionsKt.filter(d, offlineVideo -> offlineVideo.getDelete().get());
        }
        // With nothing ticked, no dialog appears and delete mode simply ends.
        if (list.isEmpty()) {
            setDeleteMode(false);
            return;
        }

        final List<Bean> selected = list;
        final MsgCenterDeleteModeFragment self = this;
        // The message shows the selected count. Both lists are captured now, so confirming later
        // acts on this snapshot of selected items and on d as getItems() returned it here.
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.msgCenter_deleteMessages, list.size()))
                .setPositiveButton(R.string.delete, (dialog, which) -> self.removeSelected(selected, d, dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> self.onDeleteCancelled(dialog, which))
                .show();
    }

    private void removeSelected(List<Bean> selected, List<Bean> d, DialogInterface dialog, int which) {
        // The server request goes out first, and nothing waits for its result.
        deleteItems(selected);
        // The indexes are the list's own: they go to the adapter inside the list's wrapper, whose
        // observer maps them past its header rows and redraws it whole when the last item goes.
        final RecyclerView.Adapter<?> listAdapter = getListAdapter();
        final RecyclerView.Adapter<?> adapter = listAdapter instanceof AdapterDelegate
                ? ((AdapterDelegate<?, ?>) listAdapter).getInnerAdapter() : listAdapter;
        // Items unticked after the dialog opened are kept. Each index is looked up after the
        // earlier removals, so each notification matches the list at that moment. For example,
        // with [A,B,C] and A and C selected, A goes at 0, then C sits at 1 and position 1 is
        // notified.
        for (Bean bean : selected) {
            if (!bean.getDelete().get()) {
                continue;
            }
            final int item = d.indexOf(bean);
            d.remove(item);
            if (adapter != null) {
                adapter.notifyItemRemoved(item);
            }
        }
        // Delete mode ends whether or not any item was actually removed.
        setDeleteMode(false);
    }

    private void onDeleteCancelled(DialogInterface dialog, int which) {
        // Cancelling removes nothing and only leaves delete mode.
        setDeleteMode(false);
    }
}
