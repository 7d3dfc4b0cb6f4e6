/*
 * Shows a frameless payment-success dialog whose only action is an OK button that closes it. The
 * constructor sets the layout and window background, and onCreate attaches the button listener
 * once the content views can be found.
 */
package com.torleren.ui.liveDetail.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;

/**
 * 付款成功Dialog
 */
public class PaySuccessDialog extends AppCompatDialog {

    public PaySuccessDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_NoFrame);
        setContentView(R.layout.dialog_pay_success);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_pay_success);
    }

    private void onOkClick(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_ok).setOnClickListener(this::onOkClick);
    }
}
