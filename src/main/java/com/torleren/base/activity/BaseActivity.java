/*
 * Gives subclasses a shared back toolbar. After any of the three setContentView overloads, the new
 * content is searched for R.id.toolbar. If one is found, it becomes the support action bar, with
 * an up arrow whose tap finishes the activity. onPostCreate calls onTitleChanged with the current
 * title and color, but only for activities that are not children.
 */
package com.torleren.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;

public abstract class BaseActivity extends StatisticsActivity {

    public static final int NAVIGATION_ICON_RES = R.mipmap.ic_back;

    public Toolbar toolbar;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!isChild()) {
            onTitleChanged(getTitle(), getTitleColor());
        }
    }

    /**
     * Handles taps on the toolbar's navigation icon and closes the activity, as back does.
     */
    private void onNavigationClick(View view) {
        VdsAgent.lambdaOnClick(view);
        finish();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar are allowed. The field then stays null and no action bar is
        // installed.
        if (toolbar == null) return;

        setSupportActionBar(toolbar);
        // The action bar is non-null here, because a toolbar was just set as the support action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }
}
