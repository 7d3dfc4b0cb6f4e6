/*
 * Binds the wait-state subscribe row, a ConstraintLayout with a checkbox, a cover image, and title
 * and summary text, to typed fields. It holds the same four children as
 * ItemMainTabMainSubscribeBinding under the same ids and field names, without the included sub-row
 * and the spacer. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the first required child it cannot find; every field is final and
 * set once in the private constructor.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainSubscribeWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSubscribe;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private ItemMainTabMainSubscribeWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSubscribe, @NonNull OutlineClipImageView ivCover,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSubscribe = cbSubscribe;
    this.ivCover = ivCover;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is attached below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order cb_subscribe, iv_cover, tv_summary, tv_title; id ends at the first
    // failing one, and that is the name the error reports.
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox cbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The assignment casts the found view, so a view under iv_cover that is not an
      // OutlineClipImageView throws ClassCastException instead of the missing-view error.
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemMainTabMainSubscribeWaitBinding((ConstraintLayout) rootView, cbSubscribe,
          ivCover, tvSummary, tvTitle);
    }
    // The full resource name, package:type/entry, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
