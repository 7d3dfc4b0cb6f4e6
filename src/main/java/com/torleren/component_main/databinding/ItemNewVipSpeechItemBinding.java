/*
 * Binds the item_new_vip_speech_item layout, whose only required child is a cover image under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind performs the
 * single id lookup and either constructs the binding or throws a NullPointerException naming the
 * missing id.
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

public final class ItemNewVipSpeechItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  private ItemNewVipSpeechItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipSpeechItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipSpeechItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.item_new_vip_speech_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipSpeechItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With one lookup the labelled block still gives the same failure path. id is always the cover
    // id if the break is taken.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemNewVipSpeechItemBinding((ConstraintLayout) rootView, ivCover);
    }
    // Reports the cover id by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
