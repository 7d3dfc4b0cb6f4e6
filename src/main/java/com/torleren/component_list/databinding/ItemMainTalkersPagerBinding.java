/*
 * Binds the talkers pager item, a ConstraintLayout holding an InterceptTouchView, a LinearLayout
 * (llContentIndicator) and a RecyclerView (rvContent), to typed fields. inflate builds the tree
 * from item_main_talkers_pager and calls bind, which looks up the three children in order below
 * the root. The first one absent stops the search and raises a NullPointerException naming its id,
 * so a binding is created only when all three exist.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.InterceptTouchView;

public final class ItemMainTalkersPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterceptTouchView interceptTouch;

  @NonNull
  public final LinearLayout llContentIndicator;

  @NonNull
  public final RecyclerView rvContent;

  private ItemMainTalkersPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptTouchView interceptTouch, @NonNull LinearLayout llContentIndicator,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.interceptTouch = interceptTouch;
    this.llContentIndicator = llContentIndicator;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTalkersPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkersPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is separate, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_talkers_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkersPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is interceptTouch, ll_contentIndicator, rv_content; id keeps the value of the lookup
    // that failed, which becomes the error's name.
    missingId: {
      id = R.id.interceptTouch;
      // The assignment casts the found view, so a view under interceptTouch of another class
      // throws ClassCastException.
      InterceptTouchView interceptTouch = ViewBindings.findChildViewById(rootView, id);
      if (interceptTouch == null) {
        break missingId;
      }

      id = R.id.ll_contentIndicator;
      LinearLayout llContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llContentIndicator == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The same cast applies: the view under rv_content must be a RecyclerView.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemMainTalkersPagerBinding((ConstraintLayout) rootView, interceptTouch,
          llContentIndicator, rvContent);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
