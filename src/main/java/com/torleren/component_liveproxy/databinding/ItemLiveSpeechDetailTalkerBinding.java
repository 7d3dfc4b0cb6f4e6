/*
 * Binds item_live_speech_detail_talker, a ConstraintLayout holding an OutlineClipImageView and two
 * TextViews. inflate builds the views and passes the root to bind. bind resolves iv_header,
 * tv_info and tv_name in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveSpeechDetailTalkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  private ItemLiveSpeechDetailTalkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView avatar, @NonNull TextView info, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching happens after inflation
    // through addView.
    View root = inflater.inflate(R.layout.item_live_speech_detail_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // iv_header fills avatar. The lookup's generic result is cast at this assignment, so a view
      // that is not an OutlineClipImageView throws ClassCastException instead of breaking out.
      id = R.id.iv_header;
      OutlineClipImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // tv_info fills info. If only this ID is missing, id is R.id.tv_info when the block exits.
      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // tv_name is checked last, so it is reported only when the first two lookups succeed.
      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemLiveSpeechDetailTalkerBinding((ConstraintLayout) rootView, avatar, info, name);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
