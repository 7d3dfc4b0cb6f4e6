/*
 * Binds the views of the unite_activity_view_ad layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id and only then calls
 * the private constructor. A binding therefore holds a LinearLayout root, two FrameLayouts and a
 * Toolbar, or is never created. Callers either inflate a new tree or call bind on one they already
 * have, then reach it through getRoot.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class UniteActivityViewAdBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type is narrowed to
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  private UniteActivityViewAdBinding(@NonNull LinearLayout root, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flContent, @NonNull Toolbar toolbar) {
    this.rootView = root;
    this.flAd = flAd;
    this.flContent = flContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniteActivityViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is neither attached nor given layout params from a container,
    // so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniteActivityViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies layout params. The root is attached by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unite_activity_view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniteActivityViewAdBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id.
    int id;
    // Lookups run in field order and stop at the first absent view. If fl_content and toolbar are
    // both missing, fl_ad is found, the break happens at fl_content, and the message names only
    // fl_content.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class fails here with a
      // ClassCastException.
      return new UniteActivityViewAdBinding((LinearLayout) rootView, flAd, flContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
