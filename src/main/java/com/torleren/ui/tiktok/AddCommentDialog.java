/*
 * Shows a full-width dialog pinned to the bottom of the screen with a single text input for
 * writing a comment. onCreate inflates the layout and wires the editor-action listener. onStart
 * opens the soft keyboard after a short delay, and onStop hides it again. When the keyboard's
 * search action fires on non-empty text, the dialog hides the keyboard and passes itself and the
 * text to the callback set through setSubmitCallback, which must be set before the user can
 * submit.
 */
package com.torleren.ui.tiktok;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.torleren.component_list.R;
import com.torleren.util.lambdaFunction.Action2;

public class AddCommentDialog extends AppCompatDialog {

    private EditText inputView;

    /**
     * Receives the dialog itself and the entered text. The dialog never dismisses itself on
     * submit, so the callback decides whether to close it.
     */
    private Action2<AddCommentDialog, String> submitCallback;

    public AddCommentDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_TabMainTikTokBottomComment);
    }

    public void setSubmitCallback(Action2<AddCommentDialog, String> submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_main_tab_main_tiktok_add_comment);
        inputView = findViewById(R.id.ed_input);
        inputView.setOnEditorActionListener(this::onEditorAction);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the input view's queue with a 200 ms delay instead of being called directly,
        // so focus and the keyboard are requested only after onStart has returned.
        inputView.postDelayed(this::showKeyboard, 200L);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action with at least one character submits. Returning false for
        // anything else leaves the EditText's default editor-action handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && inputView.length() > 0) {
            inputView.clearFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(inputView.getApplicationWindowToken(), 0);
            submitCallback.accept(this, inputView.getText().toString());
            return true;
        }
        return false;
    }

    private void showKeyboard() {
        //弹出输入法
        inputView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(inputView, 0);
    }

}
