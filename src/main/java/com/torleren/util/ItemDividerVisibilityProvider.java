/*
 * Tells a FlexibleDividerDecoration whether to hide the divider at a RecyclerView position. The
 * adapter is fetched through the supplied function on each call, so an adapter swapped in later is
 * still consulted. Only an item whose view type equals AbsWrapperAdapter.TYPE_TAIL loses its
 * divider.
 */
package com.torleren.util;

import androidx.recyclerview.widget.RecyclerView;

import com.torleren.adapter.zhy.AbsWrapperAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import kotlin.jvm.functions.Function0;

/**
 * 分割线可见性提供。
 * <ul>
 * <li>隐藏 viewType 为 2147483645 的 item 的分隔线，其它分割线可见。</li>
 * </ul>
 */
public class ItemDividerVisibilityProvider implements FlexibleDividerDecoration.VisibilityProvider {
    private static final String TAG = "KW_ItemDividerVisibleP";

    private final Function0<RecyclerView.Adapter> adapterProvider;

    public ItemDividerVisibilityProvider(Function0<RecyclerView.Adapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // A negative position is logged with a fresh exception for its stack trace, and the
        // divider stays visible because the adapter cannot be asked about that position.
        if (position < 0) {
            LogDispatcher.warn(TAG, "shouldHideDivider: position out of Bound: " + position, new IllegalArgumentException());
            return false;
        }
        RecyclerView.Adapter adapter = adapterProvider.invoke();
        int itemViewType = adapter.getItemViewType(position);
        return itemViewType == AbsWrapperAdapter.TYPE_TAIL;
    }
}
