/*
 * Binds the item_site_talkers_talk layout, exposing a RoundedImageView as cover and two TextViews
 * as info and name, all inside a ConstraintLayout root. bind looks these up in the order iv_cover,
 * tv_info, tv_name. The first null lookup breaks out of the labeled block, and the method throws
 * NullPointerException with that ID's resource name, so a partial binding is never returned.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_liveproxy.R;

public final class ItemSiteTalkersTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  /**
   * Bound from the child with ID tv_info; name below comes from tv_name.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  private ItemSiteTalkersTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView info, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteTalkersTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteTalkersTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_site_talkers_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteTalkersTalkBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup; e.g. if iv_cover and tv_info resolve but tv_name
    // is null, id holds tv_name when control reaches the throw.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // view type.
      return new ItemSiteTalkersTalkBinding((ConstraintLayout) rootView, cover, info, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
