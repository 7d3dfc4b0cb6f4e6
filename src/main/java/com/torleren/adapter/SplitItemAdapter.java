/*
 * Flattens a list of beans into RecyclerView rows, where each bean contributes as many child rows
 * as getGroupSize returns for it. rebuildIndex walks the beans once and records, for every flat
 * position, the owning bean and the child index inside it. getItemViewType and onBindViewHolder
 * look up both values and pass the bean and child index to the subclass. The index is built in the
 * constructor and again on every full data-change notification.
 */
package com.torleren.adapter;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 将Bean数据按照 ViewType将子项拆分显示的Adapter
 */
public abstract class SplitItemAdapter<Bean, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<Bean> items;//Bean项

    /**
     * Holds two entries per flat position. The plain position maps to the bean index, and the
     * position with the sign bit set maps to the child index, so the two key sets never overlap.
     */
    private final SparseIntArray positionMap = new SparseIntArray();
    private int itemCount;

    public SplitItemAdapter(List<Bean> items) {
        this.items = items;
        rebuildIndex();
        registerAdapterDataObserver(new AdapterObserver<>(this));
    }

    /**
     * 重新生成索引, 用于监听items的增删改事件重新生成索引
     */
    public void rebuildIndex() {
        positionMap.clear();
        int groupSize = 0;
        // Example with group sizes 2 and 3: positions 0 and 1 map to bean 0, children 0 and 1, and
        // positions 2 to 4 map to bean 1, children 0 to 2. itemCount becomes 5, and a bean of size
        // 0 adds no positions.
        for (int gx = 0; gx < items.size(); gx++) {
            final int cs = groupSize + getGroupSize(items.get(gx));
            for (int cx = 0; groupSize < cs; cx++, groupSize++) {
                positionMap.put(groupSize, gx);//positionMap内部也是二分查找
                positionMap.put(groupSize | Integer.MIN_VALUE, cx);
            }
            groupSize = cs;
        }
        itemCount = groupSize;
    }

    /**
     * Only the no-argument onChanged is overridden, so the index is rebuilt on
     * notifyDataSetChanged.
     */
    public static class AdapterObserver<T> extends RecyclerView.AdapterDataObserver {
        private final SplitItemAdapter<T, ?> adapter;

        public AdapterObserver(SplitItemAdapter<T, ?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            adapter.rebuildIndex();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        final int gp = positionMap.get(position);
        final int cp = positionMap.get(position | Integer.MIN_VALUE);
        final Bean bean = items.get(gp);
        return getChildViewType(bean, cp);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        final int gp = positionMap.get(position);
        final int cp = positionMap.get(position | Integer.MIN_VALUE);
        final Bean bean = items.get(gp);
        bindChildViewHolder(holder, bean, cp);
    }

    public abstract int getGroupSize(Bean bean);

    public abstract int getChildViewType(Bean bean, int cp);

    /**
     * @param holder 根据ViewType创建的ViewHolder
     * @param bean   当前 group
     * @param cp     当前child position
     */
    public abstract void bindChildViewHolder(@NonNull VH holder, Bean bean, int cp);
}
