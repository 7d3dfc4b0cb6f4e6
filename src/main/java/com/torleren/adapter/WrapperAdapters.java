/*
 * Returns the adapter itself when it is already a WrapperAdapter, so repeated calls never wrap
 * twice; any other adapter gets a new WrapperAdapter around it.
 */
package com.torleren.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torleren.adapter.zhy.WrapperAdapter;

public class WrapperAdapters {

    public static WrapperAdapter wrap(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof WrapperAdapter) {
            return (WrapperAdapter) adapter;
        }
        return new WrapperAdapter((RecyclerView.Adapter) adapter);
    }
}
