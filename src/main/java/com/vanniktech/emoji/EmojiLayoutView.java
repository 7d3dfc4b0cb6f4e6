/*
 * Hosts a library EmojiView at least 250 dp tall and connects it to an EmojiEditText set through
 * setEmojiEditText. Picking an emoji inserts it into that text, records it as recent, and then
 * tells the optional click listener. The backspace key deletes from the text and then tells the
 * optional backspace listener. The text field must be set before the first pick or backspace,
 * because both use it without a null check.
 */
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;

public class EmojiLayoutView extends FrameLayout {
    private final EmojiView emojiView;
    private OnEmojiClickListener emojiClickListener;
    private OnEmojiBackspaceClickListener backspaceClickListener;
    private EmojiEditText editText;

    public EmojiLayoutView(@NonNull Context context) {
        this(context, null);
    }

    private EmojiView createEmojiView(Context context) {
        // Both managers are created per view. The same recent manager is handed to EmojiView and
        // also captured by the pick callback.
        final RecentEmojiManager recentEmojiManager = new RecentEmojiManager(context);
        final VariantEmojiManager variantEmojiManager = new VariantEmojiManager(context);

        // The second callback passed here does nothing.
        EmojiView emojiView = new EmojiView(context,
                (emojiImageView, emoji) -> onEmojiSelected(recentEmojiManager, emojiImageView, emoji),
                EmojiLayoutView::ignoreEmojiSelected,
                recentEmojiManager, variantEmojiManager, 0, 0, 0, null);
        emojiView.setOnEmojiBackspaceClickListener(this::onBackspaceClicked);
        return emojiView;
    }

    private void onEmojiSelected(@NonNull RecentEmojiManager recentEmojiManager, @NonNull EmojiImageView v, @NonNull Emoji unicode) {
        editText.input(unicode);
        recentEmojiManager.addEmoji(unicode);
        if (this.emojiClickListener != null) {
            this.emojiClickListener.onEmojiClick(v, unicode);
        }
    }

    private static void ignoreEmojiSelected(@NonNull EmojiImageView v, @NonNull Emoji emoji) {
        // Intentionally empty.
    }

    private void onBackspaceClicked(@NonNull View v) {
        editText.backspace();
        if (this.backspaceClickListener != null) {
            this.backspaceClickListener.onEmojiBackspaceClick(v);
        }
    }

    public void setEmojiEditText(EmojiEditText editText) {
        this.editText = editText;
    }

    public EmojiLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 250 dp to pixels for the current display density.
        setMinimumHeight(Utils.dpToPx(context, 250.0F));
        emojiView = createEmojiView(context);
        addView(emojiView);
    }
}
