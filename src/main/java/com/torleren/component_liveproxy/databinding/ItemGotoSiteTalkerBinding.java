/*
 * Gives typed access to the four children of item_goto_site_talker under a ConstraintLayout root:
 * one ImageView and three TextViews. inflate builds the views, and bind resolves them by ID. On
 * failure it throws a NullPointerException naming the first one absent. Field names differ from
 * the layout IDs they come from, so a layout edit must be checked against the IDs used in bind,
 * not the field names.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemGotoSiteTalkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView talkerName;

  private ItemGotoSiteTalkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView newBadge, @NonNull TextView summary, @NonNull TextView talkerName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.newBadge = newBadge;
    this.summary = summary;
    this.talkerName = talkerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGotoSiteTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGotoSiteTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.item_goto_site_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGotoSiteTalkerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // iv_header fills avatar. The same ID is used by ItemLiveSpeechDetailTalkerBinding, which is
      // harmless because each lookup is limited to its own rootView.
      id = R.id.iv_header;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // tv_new fills the newBadge field.
      id = R.id.tv_new;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_talkerName is missing, id ends as R.id.tv_talkerName
      // and the message names it.
      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGotoSiteTalkerBinding((ConstraintLayout) rootView, avatar, newBadge, summary,
          talkerName);
    }
    // This is reached only through a break, with id set to the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
