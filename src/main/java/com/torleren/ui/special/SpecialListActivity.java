/*
 * Hosts one SpecialListFragment in the base content activity, reachable through the /special/list
 * route or the intent from newIntent.
 */
package com.torleren.ui.special;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.BaseFragmentContentActivity;

@Route(path = "/special/list")
public class SpecialListActivity extends BaseFragmentContentActivity<SpecialListFragment> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SpecialListActivity.class);
    }

    @NonNull
    @Override
    public SpecialListFragment createFragment() {
        // The base activity calls this to get its content, and each call returns a new fragment.
        return new SpecialListFragment();
    }
}
