/*
 * Shows a waiting screen whose wait text closes the activity when tapped.
 */
package com.torleren.ui.talker.designationTalker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.base.activity.BaseActivity;
import com.torleren.component_list.R;

@Route(path = "/designationTalker/detail")
public class DesignationTalkerActivity extends BaseActivity implements View.OnClickListener {

    private TextView waitView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designation_talker);
        // The wait view is the tap target, and the activity itself is its click listener.
        waitView = findViewById(R.id.tv_wait);
        waitView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The VdsAgent hook records the click before finish closes this activity and returns to
        // the previous screen.
        VdsAgent.onClick(this, v);
        finish();
    }

}
