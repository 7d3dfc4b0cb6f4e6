/*
 * Binds the live ad layout, exposing the ll_point LinearLayout and the vp_banner ViewPager.
 * inflate produces the root and may attach it. bind finds both children and returns the binding,
 * or throws naming the first missing id.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_live.R;

public final class FragmentLiveAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ViewPager vpBanner;

  private FragmentLiveAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPoint, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView below. A non-null parent with
    // false only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_point is resolved before vp_banner, so when both are absent the reported id is
      // ll_point.
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after both children are found.
      return new FragmentLiveAdBinding((ConstraintLayout) rootView, llPoint, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
