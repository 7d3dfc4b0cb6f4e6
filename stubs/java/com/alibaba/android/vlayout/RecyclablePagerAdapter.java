package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for vlayout's RecyclablePagerAdapter (com.alibaba.android:vlayout, served only on the
 * pre-AndroidX RecyclerView): a PagerAdapter whose pages are RecyclerView view holders, created by
 * the given adapter and reused through a RecycledViewPool.
 */
public abstract class RecyclablePagerAdapter<VH extends RecyclerView.ViewHolder> extends PagerAdapter {
    protected final RecyclerView.Adapter<VH> mAdapter;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    public RecyclablePagerAdapter(RecyclerView.Adapter<VH> adapter, RecyclerView.RecycledViewPool pool) {
        mAdapter = adapter;
        mRecycledViewPool = pool;
    }

    public abstract int getItemViewType(int position);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int itemViewType = getItemViewType(position);
        VH holder = (VH) mRecycledViewPool.getRecycledView(itemViewType);
        if (holder == null) {
            holder = mAdapter.createViewHolder(container, itemViewType);
        }
        onBindViewHolder(holder, position);
        container.addView(holder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof RecyclerView.ViewHolder) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
            container.removeView(holder.itemView);
            mRecycledViewPool.putRecycledView(holder);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) object).itemView == view;
    }
}
