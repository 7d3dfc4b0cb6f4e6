/*
 * Wraps an inflated item_dialog_pathfinding row whose LinearLayout root holds an icon and a label.
 * Callers either inflate a new tree or pass an existing one to bind, and bind fails with the
 * missing ID's name rather than returning a binding with a null field.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class ItemDialogPathfindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareLabel;

  private ItemDialogPathfindingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareIcon, @NonNull TextView tvShareLabel) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.tvShareLabel = tvShareLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPathfindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPathfindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached separately below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_pathfinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPathfindingBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, then the label. id always holds the ID being searched, so a
    // break reports the first view that was not found.
    missingId: {
      id = R.id.iv_shareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_shareLabel;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemDialogPathfindingBinding((LinearLayout) rootView, ivShareIcon, tvShareLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
