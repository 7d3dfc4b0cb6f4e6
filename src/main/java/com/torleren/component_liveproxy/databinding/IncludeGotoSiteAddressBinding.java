/*
 * Wraps the include_goto_site_address layout, resolving one ImageView and two TextViews beneath a
 * ConstraintLayout root. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first absent id; inflate builds the tree first and then calls
 * bind.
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

/**
 * Wrapper for root view include_goto_site_address.xml
 *
 */
public final class IncludeGotoSiteAddressBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final ImageView ivAddress;

  @NonNull public final TextView tvAddress;

  @NonNull public final TextView tvTime;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private IncludeGotoSiteAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivAddress, @NonNull TextView tvAddress, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.ivAddress = ivAddress;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeGotoSiteAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order iv_address, tv_address, tv_time; a layout missing both tv_address and
    // tv_time reports tv_address.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new IncludeGotoSiteAddressBinding((ConstraintLayout) rootView, ivAddress, tvAddress,
          tvTime);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeGotoSiteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGotoSiteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_goto_site_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root applies the same checks as for a view passed in by a
    // caller.
    return bind(root);
  }
}
