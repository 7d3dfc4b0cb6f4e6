/*
 * Binds the item_thumbs_sheep_join_vip layout, whose ConstraintLayout root holds a single required
 * cover image. The inflate methods build the view tree and hand it to bind, which either wraps the
 * root and cover or throws naming the missing ID.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepJoinVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView coverImage;

  private ItemThumbsSheepJoinVipBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView coverImage) {
    this.root = root;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThumbsSheepJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and stays detached until some
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSheepJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent but is attached only by the addView below, and only
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_thumbs_sheep_join_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSheepJoinVipBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Only iv_cover is checked; the root must itself be a ConstraintLayout or this cast throws.
      return new ItemThumbsSheepJoinVipBinding((ConstraintLayout) rootView, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
