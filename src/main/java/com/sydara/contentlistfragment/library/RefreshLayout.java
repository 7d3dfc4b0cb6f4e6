package com.sydara.contentlistfragment.library;

import android.view.View;

import androidx.annotation.NonNull;

import com.torleren.util.lambdaFunction.Action0;

/**
 * 刷新布局的通用接口
 * 内容视图通过{@link #getContentView()}获取
 */
public interface RefreshLayout {

    /**
     * 刷新监听回调
     *
     * @param onRefreshListener 刷新回调监听
     */
    void setOnRefreshListener(@NonNull Action0 onRefreshListener);

    /**
     * 是否设置可用
     *
     * @param enabled enabled
     */
    void setEnabled(boolean enabled);

    View getContentView();

    /**
     * The frame schedulers check this and skip a lazy load while the layout already shows
     * refreshing.
     */
    boolean isRefreshing();

    void setRefreshing(boolean refreshing);

    /**
     * @param visibility layout显示或者隐藏
     */
    void setVisibility(int visibility);
}
