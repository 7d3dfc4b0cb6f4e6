/*
 * Binds an item_ijk_live_detail_correlation tree: a ConstraintLayout root with an
 * OutlineClipImageView cover and two text views. Both inflate overloads funnel into bind, which
 * resolves the three children in order and throws NullPointerException naming the first absent ID.
 * The fields are final, so the binding stays tied to the one tree it was built from.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemIjkLiveDetailCorrelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite its prefix, this view is typed as a TextView, and the layout's element must be one for
   * the lookup to succeed.
   */
  @NonNull
  public final TextView vLiving;

  private ItemIjkLiveDetailCorrelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull TextView tvTitle,
      @NonNull TextView vLiving) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.vLiving = vLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIjkLiveDetailCorrelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIjkLiveDetailCorrelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is the layout's own view, never the
    // parent; the parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_ijk_live_detail_correlation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIjkLiveDetailCorrelationBinding bind(@NonNull View rootView) {
    int id;
    // The cover is looked up first, then the title, then the living view. Assigning id before each
    // search is what lets the code after the block name the view that broke out.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_living;
      TextView vLiving = ViewBindings.findChildViewById(rootView, id);
      if (vLiving == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // a ClassCastException, not as a missing-ID error.
      return new ItemIjkLiveDetailCorrelationBinding((ConstraintLayout) rootView, ivCover, tvTitle,
          vLiving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
