/*
 * Binds the item_new_vip_head layout: a divider, a background image, summary and title texts, and
 * two included sub-layouts. Each included view is found by id and then wrapped by calling the
 * matching binding class's bind on it. A failure inside such a nested bind therefore surfaces as
 * that class's exception, naming an inner id. The resulting instance gives access both to its own
 * views and to the nested binding objects.
 */
package com.torleren.component_main.databinding;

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

import com.torleren.component_list.databinding.ItemNewVipFeaturedInformationBinding;
import com.torleren.component_main.R;

public final class ItemNewVipHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Binding for the view with id include_newVipInformation, built when this class is bound.
   */
  @NonNull
  public final ItemNewVipFeaturedInformationBinding includeNewVipInformation;

  /**
   * Binding for the view with id include_newVipTitle, built by
   * ItemNewVipFeaturedBannerBinding.bind when this class is bound.
   */
  @NonNull
  public final ItemNewVipFeaturedBannerBinding includeNewVipTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private ItemNewVipHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ItemNewVipFeaturedInformationBinding includeNewVipInformation,
      @NonNull ItemNewVipFeaturedBannerBinding includeNewVipTitle, @NonNull ImageView ivBg,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.includeNewVipInformation = includeNewVipInformation;
    this.includeNewVipTitle = includeNewVipTitle;
    this.ivBg = ivBg;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the whole tree, including both included parts, is
    // bound before returning.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_new_vip_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run divider, information include, title include, background, summary, title. A
    // missing view breaks out with id set to it; a nested bind that fails throws directly instead.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_newVipInformation;
      View includeNewVipInformation = ViewBindings.findChildViewById(rootView, id);
      if (includeNewVipInformation == null) {
        break missingId;
      }
      // The included view is bound at once. If one of its own children is missing, the exception
      // comes from this call and the later lookups in this method never run.
      ItemNewVipFeaturedInformationBinding binding_includeNewVipInformation = ItemNewVipFeaturedInformationBinding.bind(includeNewVipInformation);

      id = R.id.include_newVipTitle;
      View includeNewVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeNewVipTitle == null) {
        break missingId;
      }
      // ItemNewVipFeaturedBannerBinding.bind casts the included view to ConstraintLayout and
      // requires its four child ids. A mismatch throws from there rather than from this method.
      ItemNewVipFeaturedBannerBinding binding_includeNewVipTitle = ItemNewVipFeaturedBannerBinding.bind(includeNewVipTitle);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // Only reached once all six views exist and both nested bindings succeeded. The root is then
      // cast to ConstraintLayout.
      return new ItemNewVipHeadBinding((ConstraintLayout) rootView, divider,
          binding_includeNewVipInformation, binding_includeNewVipTitle, ivBg, tvSummary, tvTitle);
    }
    // This path handles only the direct lookups in this method. Failures inside the nested binds
    // have already thrown their own exception with their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
