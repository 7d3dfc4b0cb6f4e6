/*
 * Binds the dialog_live_exchange layout to seven typed children under a LinearLayout root: a
 * content ConstraintLayout, a hide icon, title and summary texts, a buy text, and confirm and
 * upgrade buttons. The inflate overloads create the tree and hand it to bind. bind resolves the
 * children one by one in a fixed order and returns an instance only when all seven exist. Callers
 * may also call bind directly on a tree inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetro.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class DialogLiveExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container. The other fields are looked up from the root, not from inside this
   * container, so they need not be its children.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHide;

  /**
   * Declared as a plain TextView, while tvDetermine and tvUpgradeVip are CommonShapeTextView; each
   * layout element must be of, or extend, the declared class.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final CommonShapeTextView tvDetermine;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonShapeTextView tvUpgradeVip;

  private DialogLiveExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivHide, @NonNull TextView tvBuy,
      @NonNull CommonShapeTextView tvDetermine, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull CommonShapeTextView tvUpgradeVip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHide = ivHide;
    this.tvBuy = tvBuy;
    this.tvDetermine = tvDetermine;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvUpgradeVip = tvUpgradeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveExchangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_content;
      // The found view is assigned to a local of the declared type. A view with this id but a
      // different class therefore fails with ClassCastException instead of breaking out to the
      // missing-id exception.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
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

      id = R.id.tv_upgradeVip;
      CommonShapeTextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      return new DialogLiveExchangeBinding((LinearLayout) rootView, clContent, ivHide, tvBuy,
          tvDetermine, tvSummary, tvTitle, tvUpgradeVip);
    }
    // With, say, tv_buy and tv_summary both absent, the break comes at tv_buy, so only tv_buy is
    // reported. Once tv_buy is restored, the next bind reports tv_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
