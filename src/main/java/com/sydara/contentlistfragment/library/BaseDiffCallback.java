/*
 * Supplies DiffUtil with two lists held in public fields, taking sizes from them and asking the
 * subclass's isSameItem whether two positions hold the same entry. Contents count as unchanged
 * only when both positions hold the very same object, so an equal but separate instance is
 * reported as changed and gets rebound.
 */
package com.sydara.contentlistfragment.library;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class BaseDiffCallback<Bean> extends DiffUtil.Callback {

    public List<Bean> oldItems;
    public List<Bean> newItems;

    public BaseDiffCallback(List<Bean> oldItems, List<Bean> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return isSameItem(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    /**
     * 是否是同一项
     *
     * @param oldItem 旧数据
     * @param newItem 新数据
     * @return true/false
     */
    public abstract boolean isSameItem(Bean oldItem, Bean newItem);

}
