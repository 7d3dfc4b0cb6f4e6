/*
 * Shows a full-width comment dialog pinned to the bottom of the window, with a text input and a
 * send view. A click on send passes the dialog and the current text to the listener from
 * setSendListener, so that listener must be set before the first click. The hint may be set before
 * or after onCreate: it is stored and applied once the input exists. On every start the keyboard
 * is shown 200 ms later, and on every stop it is hidden.
 */
package com.torleren.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;
import com.torleren.util.lambdaFunction.Action2;

public class AddCommentDialog extends AppCompatDialog {
    private EditText editText;
    private TextView sendView;

    @Nullable
    private Action2<AddCommentDialog, String> sendListener;
    @Nullable
    private String hintText;

    public AddCommentDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_AddCommentDialog);
    }

    private void onSendClick(View v) {
        VdsAgent.lambdaOnClick(v);
        sendListener.accept(this, editText.getText().toString());
    }

    private void focusAndShowKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Works only after onCreate, since sendView is assigned there.
     */
    public void setSendEnabled(boolean enabled) {
        sendView.setEnabled(enabled);
    }

    public void setSendListener(@NonNull Action2<AddCommentDialog, String> sendListener) {
        this.sendListener = sendListener;
    }

    public void setHintText(@Nullable String hintText) {
        this.hintText = hintText;
        if (editText != null) {
            // The stored text is filled into the reply hint string resource as its format
            // argument.
            editText.setHint(getContext().getString(R.string.videoDetail_write_reply_comment, this.hintText));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_comment);

        editText = findViewById(R.id.ed_input);
        if (hintText != null) {
            editText.setHint(getContext().getString(R.string.videoDetail_write_reply_comment, this.hintText));
        }

        sendView = findViewById(R.id.tv_send);
        sendView.setOnClickListener(this::onSendClick);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted through the input view's message queue, so it runs 200 ms after onStart returns.
        editText.postDelayed(this::focusAndShowKeyboard, 200);
    }

    @Override
    public void onStop() {
        super.onStop();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
