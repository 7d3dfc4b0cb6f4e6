/*
 * Gives typed access to the views of the item_vip_right_ppt layout under a ConstraintLayout root:
 * a rounded talker image, the talker name, title and tv_view texts, and a plain View v_talker.
 * inflate creates the tree and delegates to bind, which requires all five children and reports the
 * first missing one by resource name.
 */
package com.torleren.component_list.databinding;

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
import com.torleren.component_list.R;

public final class ItemVipRightPptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView ivTalker;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Typed only as View, so bind accepts any widget that carries the v_talker id.
   */
  @NonNull
  public final View vTalker;

  private ItemVipRightPptBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView ivTalker, @NonNull TextView tvTalkerName,
      @NonNull TextView tvTitle, @NonNull TextView tvView, @NonNull View vTalker) {
    this.root = root;
    this.ivTalker = ivTalker;
    this.tvTalkerName = tvTalkerName;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.vTalker = vTalker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipRightPptBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; a break leaves it pointing at the absent view, which the code
    // after the block reports.
    int id;
    missingId: {
      id = R.id.iv_talker;
      RoundedImageView ivTalker = ViewBindings.findChildViewById(rootView, id);
      if (ivTalker == null) {
        break missingId;
      }

      // The id keeps its mixed-case name tv_talkerName, so the XML must use that exact spelling.
      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_talker;
      View vTalker = ViewBindings.findChildViewById(rootView, id);
      if (vTalker == null) {
        break missingId;
      }

      // Only reached when none of the five lookups returned null; the root cast requires a
      // ConstraintLayout.
      return new ItemVipRightPptBinding((ConstraintLayout) rootView, ivTalker, tvTalkerName,
          tvTitle, tvView, vTalker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVipRightPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root with parent-based layout
    // params; addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_right_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
