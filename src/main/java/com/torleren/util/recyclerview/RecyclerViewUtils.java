/*
 * Static bridge from this package into BaseMultiTypeAdapter and AbsLpAdapter. It inserts single
 * items and exposes the wrapped MultiTypeAdapter, the item list view and the per-item
 * layout-params map.
 */
package com.torleren.util.recyclerview;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;
import java.util.Map;

class RecyclerViewUtils {
    public RecyclerViewUtils() {
    }

    /**
     * Adapters that track layout params get a fresh newLayoutParams() stored with the item, so
     * each inserted item has its own params entry; other adapters take the plain insert.
     */
    public static void bindItem(BaseMultiTypeAdapter adapter, int location, Object item) {
        if (adapter instanceof AbsLpAdapter) {
            AbsLpAdapter lpAdapter = (AbsLpAdapter) adapter;
            lpAdapter.addSingleItemWithLp(location, item, lpAdapter.newLayoutParams());
        } else
            adapter.addSingleItem(location, item);
    }

    public static MultiTypeAdapter getAdapter(BaseMultiTypeAdapter adapter) {
        return adapter.getAdapter();
    }

    public static <LP extends AbsLpAdapter.DefaultLayoutParams>
    Map<Object, LP> getBinders(AbsLpAdapter<LP> adapter) {
        return adapter.getLayoutParamsView();
    }

    public static List<Object> getItems(BaseMultiTypeAdapter adapter) {
        return adapter.getItemsView();
    }
}
