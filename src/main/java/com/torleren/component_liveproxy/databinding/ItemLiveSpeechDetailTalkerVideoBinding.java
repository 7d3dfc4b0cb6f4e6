/*
 * Binds item_live_speech_detail_talker_video, a ConstraintLayout holding an OutlineClipImageView
 * cover and two TextViews for duration and title. inflate builds the views and passes the root to
 * bind. bind resolves iv_cover, tv_duration and tv_title in that order, throwing a
 * NullPointerException that names the first one absent.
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

public final class ItemLiveSpeechDetailTalkerVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  private ItemLiveSpeechDetailTalkerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover, @NonNull TextView duration, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.duration = duration;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps parent's layout params. It also means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_speech_detail_talker_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The assignment casts the generic lookup result, so an iv_cover that is not an
      // OutlineClipImageView throws ClassCastException, not the missing-ID error.
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // tv_duration fills duration. With iv_cover found and this ID absent, the message names
      // tv_duration.
      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // tv_title also appears in other layouts. The lookup covers only this rootView's
      // descendants.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed; the root must be a ConstraintLayout.
      return new ItemLiveSpeechDetailTalkerVideoBinding((ConstraintLayout) rootView, cover,
          duration, title);
    }
    // This runs only after a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
