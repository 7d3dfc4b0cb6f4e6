/*
 * Presents a non-cancelable dialog that shows a lottery questionnaire's title. A tap anywhere on
 * the content calls the subclass's onSubmit, while the hide icon just dismisses the dialog.
 */
package com.torleren.ui.liveDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.live.LiveLotteryQuestionnaire;
import com.torleren.component_live.R;
import com.torleren.component_live.databinding.DialogLiveLotteryQuestionnaireBinding;
import com.torleren.util.kotlin.ViewBindingKt;

public abstract class LiveLotteryQuestionnaireDialog extends AppCompatDialog {
    private final LiveLotteryQuestionnaire questionnaire;

    public LiveLotteryQuestionnaireDialog(Context context, LiveLotteryQuestionnaire questionnaire) {
        super(context, R.style.Translucent_NoTitle);
        this.questionnaire = questionnaire;
    }

    private final void onCloseClick(View it) {
        VdsAgent.lambdaOnClick(it);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel turned off, back presses and outside taps do nothing, so ivHide is the only
        // way to close without submitting.
        setCancelable(false);
        DialogLiveLotteryQuestionnaireBinding binding = ViewBindingKt.setDialogContentAndBind(this, R.layout.dialog_live_lottery_questionnaire, DialogLiveLotteryQuestionnaireBinding::bind);
        binding.tvTitle.setText(questionnaire.getTitle());
        // ivHide sits inside the root, so its own listener takes the tap and the root's submit
        // handler does not run for it.
        binding.ivHide.setOnClickListener(it -> onCloseClick(it));
        binding.getRoot().setOnClickListener(it -> onRootClick(it));
    }

    private final void onRootClick(View it) {
        VdsAgent.lambdaOnClick(it);
        onSubmit();
    }

    /**
     * Subclasses decide what submitting does. The dialog is not dismissed on this path, so a
     * subclass must dismiss it itself if needed.
     */
    public abstract void onSubmit();
}
