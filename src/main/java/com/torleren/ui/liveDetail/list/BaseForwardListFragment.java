/*
 * Serves as the base for live detail lists that load five items per page without pull-to-refresh
 * and diff items by id. A row is redrawn whenever an enrollment event concerns one of the current
 * items.
 */
package com.torleren.ui.liveDetail.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.module.LiveEnrollModule;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class BaseForwardListFragment extends BaseContentListOldApiFragment<LiveDetailInfo> {
    @NonNull
    @Override
    public ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig listConfig) {
        // Uses diffing instead of insert notifications, so the IdDiffCallback below decides which
        // rows changed.
        return listConfig.setPageSize(5).setUseDiff(true).setRefreshEnabled(false).setUseInsertNotify(false);
    }

    @NonNull
    @Override
    public DiffUtil.Callback diffCallback(@NonNull List<LiveDetailInfo> oldList, @NonNull List<LiveDetailInfo> newList) {
        return new IdDiffCallback<LiveDetailInfo>(oldList, newList);
    }

    /**
     * The load-more footer layout must have a ListStateView as its root, or this cast throws.
     */
    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ((ListStateView) loadMoreView).attach(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveEnrollModule fetches the current items on demand and reports back a position and an
        // item; this fragment only redraws that row.
        LiveEnrollModule.INSTANCE.observeEnrollEvents(this, () -> {
            return getItems();
        }, (position, liveInfo) -> {
            refreshItem(position, liveInfo);
            return Unit.INSTANCE;
        });
    }


    /**
     * liveInfo is not used: notifyItemChanged makes the adapter rebind the row from the list it
     * already holds. position must be non-null because it is unboxed.
     */
    private final Unit refreshItem(Integer position, LiveDetailInfo liveInfo) {
        getListAdapter().notifyItemChanged(position.intValue());
        return Unit.INSTANCE;
    }
}
