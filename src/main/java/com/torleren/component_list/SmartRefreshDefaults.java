package com.torleren.component_list;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torleren.widget.ClassicsHeader;

import refresh.PanelParams;
import refresh.Screen;

import com.torleren.util.DensityUtils;

public class SmartRefreshDefaults {

    /**
     * Switches off both manual and automatic load-more for every layout this initializer reaches,
     * so only pull-to-refresh stays active.
     */
    private static void initRefreshLayout(Context context, PanelParams p) {
        p.setLoadMoreEnabled(false);
        p.setAutoLoadMoreEnabled(false);
    }

    private static Screen createRefreshHeader(Context context, PanelParams p) {
        ClassicsHeader refreshHeader = new ClassicsHeader(context);
        refreshHeader.setTitleTextSize(13f);
        refreshHeader.setTimeTextSize(11f);
        refreshHeader.setProgressResource(R.drawable.anim_refresh);
        // The progress and arrow sizes go through dpToPx, so both icons stay 30dp at any screen
        // density.
        refreshHeader.setProgressSize(DensityUtils.dp2px(context, 30f));
        refreshHeader.setArrowResource(R.mipmap.anim_refresh_00030);
        refreshHeader.setArrowSize(DensityUtils.dp2px(context, 30f));
        return refreshHeader;
    }

    public void installDefaults() {
        // These are static setters, so the defaults are shared across the whole process and are
        // not tied to this instance.
        SmartRefreshLayout.setDefaultRefreshInitializer(SmartRefreshDefaults::initRefreshLayout);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SmartRefreshDefaults::createRefreshHeader);
    }

}
