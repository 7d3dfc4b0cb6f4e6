/*
 * Binds the dialog_upgrade_price_description layout to fifteen required child views: a back image,
 * thirteen text views covering current and after values, price, formula and titles, and two plain
 * divider views. The inflate overloads create the tree and pass its root to bind. bind fetches the
 * children one by one in a fixed order and stops at the first one absent, reporting it by resource
 * name. If all are found, it passes them positionally to the private constructor, which stores
 * them in final public fields next to the ConstraintLayout root that getRoot returns.
 */
package com.torleren.component_list.databinding;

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

import com.torleren.component_list.R;

public final class DialogUpgradePriceDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAfterPrice;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvAfterTitle;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * vDiv and vPriceLine are typed as plain View, so the layout may use any view class for them
   * without causing a cast failure in bind.
   */
  @NonNull
  public final View vDiv;

  @NonNull
  public final View vPriceLine;

  /**
   * Thirteen parameters share the TextView type, so swapping two of them in the call from bind
   * would still compile. The argument order there must match this parameter order exactly.
   */
  private DialogUpgradePriceDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvAfterPrice, @NonNull TextView tvAfterTime,
      @NonNull TextView tvAfterTitle, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvCurrentTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvFormula,
      @NonNull TextView tvMethodTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvTitle, @NonNull View vDiv, @NonNull View vPriceLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAfterPrice = tvAfterPrice;
    this.tvAfterTime = tvAfterTime;
    this.tvAfterTitle = tvAfterTitle;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvDescription = tvDescription;
    this.tvFormula = tvFormula;
    this.tvMethodTitle = tvMethodTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTitle = tvTitle;
    this.vDiv = vDiv;
    this.vPriceLine = vPriceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradePriceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradePriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own root with parent-derived
    // layout params. bind then looks up children under that root, not under parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_price_description, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradePriceDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order. With two views missing, for example tv_formula and v_div,
    // only tv_formula is reported, because the first break ends the search.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The IDs mix cases, such as tv_AfterPrice and tv_currentPrice. These R fields must match
      // the layout's IDs exactly, while the Java field names are camel case regardless.
      id = R.id.tv_AfterPrice;
      TextView tvAfterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPrice == null) {
        break missingId;
      }

      id = R.id.tv_AfterTime;
      TextView tvAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTime == null) {
        break missingId;
      }

      id = R.id.tv_AfterTitle;
      TextView tvAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTitle == null) {
        break missingId;
      }

      id = R.id.tv_currentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_currentTitle;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_formula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tv_methodTitle;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_div and v_priceLine are fetched as View, so only their absence can fail here, never
      // their class.
      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.v_priceLine;
      View vPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (vPriceLine == null) {
        break missingId;
      }

      // All fifteen children are non-null at this point. The root cast to ConstraintLayout is the
      // last check that can fail.
      return new DialogUpgradePriceDescriptionBinding((ConstraintLayout) rootView, ivBack,
          tvAfterPrice, tvAfterTime, tvAfterTitle, tvCurrentPrice, tvCurrentTime, tvCurrentTitle,
          tvDescription, tvFormula, tvMethodTitle, tvPrice, tvPriceTitle, tvTitle, vDiv, vPriceLine);
    }
    // id holds the ID of the lookup that broke out of the block, and it is turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
