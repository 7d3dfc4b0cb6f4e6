/*
 * Shows a bottom-pinned comment input dialog with two modes, toggled by the checkable ivKeyboard
 * button. Checked is keyboard mode: the input has focus, the soft keyboard is up, and the emoji
 * panel and send view are hidden, so sending goes through the keyboard's send action. Unchecked is
 * emoji mode: the keyboard is hidden and the emoji panel and send view are shown. Tapping the
 * input, or pressing back in emoji mode, switches to keyboard mode; back in keyboard mode closes
 * the dialog. As a lifecycle-owning dialog it observes the current user to show a VIP badge.
 */
package com.torleren.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.vanniktech.emoji.EmojiManager;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.component_base.R;
import com.torleren.component_base.databinding.DialogLiveSendCommentBinding;
import com.torleren.util.VipBadge;
import com.torleren.util.kotlin.ViewBindingKt;
import com.torleren.util.lambdaFunction.Action2;
import com.torleren.widget.CheckableImageButton;

import com.vanniktech.emoji.ios.IosEmojiProvider;

public class LiveSendCommentDialog extends AppCompatLifecycleOwnerDialog {
    private static final String TAG = "KW_LiveSendCommentDia";

    static {//类加载时注册表情数据
        // Runs once when the class loads, so the iOS emoji set is installed before any emoji views
        // in the layout are created.
        EmojiManager.install(new IosEmojiProvider());
    }

    /**
     * Null until onCreate; setHintResource checks it to decide whether to apply the hint right
     * away.
     */
    private DialogLiveSendCommentBinding binding;
    @StringRes
    private int hintResId = R.string.userLive_sendComment_hint;

    /**
     * Called without a null check, so it must be set before the user can send.
     */
    private Action2<LiveSendCommentDialog, String> sendListener;

    public LiveSendCommentDialog(Context context, boolean canceledOnTouchOutside) {
        super(context, R.style.AppTheme_Dialog_AddCommentDialog);
    }

    private void updateAvatar(@Nullable User user) {
        // The user may be null; when no badge drawable comes back, the badge view is removed from
        // the layout.
        Drawable drawable = VipBadge.INSTANCE.getUserBadgeDrawable(getContext(), user, true);
        if (drawable != null) {
            binding.ivVipLevel.setVisibility(View.VISIBLE);
            binding.ivVipLevel.setImageDrawable(drawable);
        } else {
            binding.ivVipLevel.setVisibility(View.GONE);
        }
    }

    private void onSendClick(View v) {
        VdsAgent.lambdaOnClick(v);
        String inputText = binding.edInput.getText().toString();
        // Empty text is ignored and never reaches the listener.
        if (inputText.isEmpty()) {
            return;
        }

        sendListener.accept(this, inputText);
    }

    /**
     * Performs the mode switch; setChecked calls on ivKeyboard arrive here through the listener
     * set in onCreate.
     */
    private void onAnonymousChanged(@NonNull CheckableImageButton v, boolean isChecked) {
        toggleKeyboard(isChecked);
        setPanelVisible(!isChecked);
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        binding.tvSend.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.tvSend, visibility);
    }

    private void onInputClick(View v) {
        VdsAgent.lambdaOnClick(v);
        binding.ivKeyboard.setChecked(true);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4 is EditorInfo.IME_ACTION_SEND. The action is consumed even when the text is empty, and
        // other actions fall through to default handling.
        if (actionId == 4) {
            String inputText = binding.edInput.getText().toString();
            if (!inputText.isEmpty()) {
                sendListener.accept(this, inputText);
            }
            return true;
        } else {
            return false;
        }
    }

    private void showKeyboard() {
        toggleKeyboard(true);
    }

    private void setPanelVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.emojiLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.emojiLayout, visibility);
    }

    private void toggleKeyboard(boolean isVisible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isVisible) {
            binding.edInput.requestFocus();
            imm.showSoftInput(binding.edInput, 0);
        } else {
            imm.hideSoftInputFromWindow(binding.edInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        if (binding.ivKeyboard.isChecked()) {
            super.onBackPressed();
        } else {
            binding.ivKeyboard.setChecked(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingKt.setDialogContentAndBind(this, R.layout.dialog_live_send_comment, DialogLiveSendCommentBinding::bind);
        // Observes with this dialog as owner, so updates stop once its lifecycle reaches
        // DESTROYED.
        ServiceLocator.getUserHolder().getUserLiveData().observe(this, this::updateAvatar);

        // Lets the emoji panel insert into and delete from this input.
        binding.emojiLayout.setEmojiEditText(binding.edInput);

        binding.tvSend.setOnClickListener(this::onSendClick);

        binding.ivKeyboard.setOnCheckedChangeListener((buttonView, isChecked) -> onAnonymousChanged(buttonView, isChecked));
        // Applies a hint set before onCreate, or the default one.
        binding.edInput.setHint(hintResId);
        binding.edInput.setOnClickListener(this::onInputClick);

        binding.edInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        //输入框字数变化监听
        binding.edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String comment = binding.edInput.getText().toString();
                // Shows the current length against 50; for example, 12 characters display 12/50.
                // The text itself is not cut here.
                binding.tvLimit.setText(comment.length() + "/50");
            }
        });

        //设置dialog宽高和位置
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the keyboard 200 ms after start without changing ivKeyboard's checked state.
        binding.edInput.postDelayed(this::showKeyboard, 200);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides both the keyboard and the emoji panel, so neither stays open while the dialog is
        // not visible.
        toggleKeyboard(false);
        setPanelVisible(false);
    }

    /**
     * 设置发送弹幕提示
     */
    public void setHintResource(@StringRes int resId) {
        hintResId = resId;
        if (binding != null) {//回调到onCreate后使用
            binding.edInput.setHint(resId);
        }
    }

    /**
     * 设置回调
     *
     * @param sendListener 发送评论回调
     */
    public void setSendListener(Action2<LiveSendCommentDialog, String> sendListener) {
        this.sendListener = sendListener;
    }
}
