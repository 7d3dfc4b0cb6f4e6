/*
 * Registers process-wide defaults on SmartRefreshLayout: installDefaults passes two static method
 * references to its static setters. One turns off loading more on each layout, and the other
 * builds a ClassicsHeader with fixed text and drawable sizes.
 */
package com.torleren.component_list;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torleren.widget.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.torleren.util.DensityUtils;

public class SmartRefreshDefaults {

    /**
     * Both load-more flags are turned off; context is not used.
     */
    private static void initRefreshLayout(Context context, RefreshLayout p) {
        p.setEnableLoadMore(false);
        p.setEnableAutoLoadMore(false);
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout p) {
        ClassicsHeader refreshHeader = new ClassicsHeader(context);
        refreshHeader.setTextSizeTitle(13f);
        refreshHeader.setTextSizeTime(11f);
        refreshHeader.setProgressResource(R.drawable.anim_refresh);
        // The progress and arrow drawables both get the same size, DensityUtils.dp2px(context,
        // 30f).
        refreshHeader.setDrawableProgressSizePx(DensityUtils.dp2px(context, 30f));
        refreshHeader.setArrowResource(R.mipmap.anim_refresh_00030);
        refreshHeader.setDrawableArrowSizePx(DensityUtils.dp2px(context, 30f));
        return refreshHeader;
    }

    public void installDefaults() {
        SmartRefreshLayout.setDefaultRefreshInitializer(SmartRefreshDefaults::initRefreshLayout);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SmartRefreshDefaults::createRefreshHeader);
    }

}
