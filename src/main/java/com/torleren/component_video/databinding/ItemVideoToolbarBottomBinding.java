/*
 * Binds item_video_toolbar_bottom, a ConstraintLayout root with one RadioButton and four
 * TextViews. The inflate overloads inflate the layout and delegate to bind. bind looks up the five
 * children in a fixed order, keeps the last id it tried so a failure can name it, and builds the
 * binding only when all five were found.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

/**
 * Backed by a {@link ConstraintLayout}.
 */
public final class ItemVideoToolbarBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Bound to R.id.rb_favorite; this is the only child here that is not a TextView.
     */
    @NonNull
    public final RadioButton favoriteButton;
    
    /**
     * Bound to R.id.tv_addComment.
     */
    @NonNull
    public final TextView addCommentText;
    
    @NonNull
    public final TextView commentText;
    
    @NonNull
    public final TextView offlineText;
    
    @NonNull
    public final TextView shareText;
    
    /**
     * Reached only through bind, after every view has been null-checked.
     */
    private ItemVideoToolbarBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton favoriteButton, @NonNull TextView addCommentText,
            @NonNull TextView commentText, @NonNull TextView offlineText,
            @NonNull TextView shareText) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.addCommentText = addCommentText;
        this.commentText = commentText;
        this.offlineText = offlineText;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoToolbarBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoToolbarBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the inflater never attaches the view.
        View root = inflater.inflate(R.layout.item_video_toolbar_bottom, parent, false);
        // Attaching by hand keeps bind's argument the layout root. This branch needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoToolbarBottomBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break exits the block it identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.rb_favorite;
            RadioButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.tv_addComment;
            TextView addCommentText = ViewBindings.findChildViewById(rootView, id);
            if (addCommentText == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_offline;
            TextView offlineText = ViewBindings.findChildViewById(rootView, id);
            if (offlineText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            // All five children exist. The cast still throws ClassCastException unless the root is
            // a ConstraintLayout.
            return new ItemVideoToolbarBottomBinding((ConstraintLayout) rootView, favoriteButton,
                    addCommentText, commentText, offlineText, shareText);
        }
        // Resolves the failing id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
