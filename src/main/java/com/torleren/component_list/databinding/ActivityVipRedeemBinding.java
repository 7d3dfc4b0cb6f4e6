/*
 * Inflates activity_vip_redeem and binds its five required children to final fields under a
 * ConstraintLayout root: a CommonShapeEditText, an ImageView, a Toolbar, a CommonShapeTextView and
 * a TextView. Callers go through inflate or bind. bind checks the children one at a time and
 * throws with the resource name of the first one that is missing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeEditText;
import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityVipRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CommonShapeEditText edInput;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonShapeTextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null.
   */
  private ActivityVipRedeemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonShapeEditText edInput, @NonNull ImageView ivClean, @NonNull Toolbar toolbar,
      @NonNull CommonShapeTextView tvFinish, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.edInput = edInput;
    this.ivClean = ivClean;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVipRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Attaching happens below, so the value used is the
    // inflated layout rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_vip_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRedeemBinding bind(@NonNull View rootView) {
    int id;
    // If ed_input is absent, id stays at R.id.ed_input and the remaining four lookups never run.
    missingId: {
      id = R.id.ed_input;
      CommonShapeEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      CommonShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes rootView is this layout's root. Any other type throws
      // ClassCastException.
      return new ActivityVipRedeemBinding((ConstraintLayout) rootView, edInput, ivClean, toolbar,
          tvFinish, tvTitle);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
