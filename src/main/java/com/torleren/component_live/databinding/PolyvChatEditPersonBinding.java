/*
 * Wraps a polyv_chat_edit_person tree whose RelativeLayout root holds a GifEditText and an emoji
 * icon. Callers get a binding either from inflate, which builds the tree and may attach it, or
 * from bind on an existing tree. Both paths end in bind, which returns a binding only when both
 * children are found.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.torleren.component_live.R;

public final class PolyvChatEditPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The concrete type comes from the imported library, so the view in the layout must be a
   * GifEditText for the lookup to be assignable here.
   */
  @NonNull
  public final GifEditText etTalk;

  @NonNull
  public final ImageView ivEmoji;

  private PolyvChatEditPersonBinding(@NonNull RelativeLayout rootView, @NonNull GifEditText etTalk,
      @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.etTalk = etTalk;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyvChatEditPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvChatEditPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.polyv_chat_edit_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvChatEditPersonBinding bind(@NonNull View rootView) {
    int id;
    // etTalk is looked up before ivEmoji, and id tracks the current search so that a break reports
    // the first missing view.
    missingId: {
      id = R.id.et_talk;
      GifEditText etTalk = ViewBindings.findChildViewById(rootView, id);
      if (etTalk == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PolyvChatEditPersonBinding((RelativeLayout) rootView, etTalk, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
