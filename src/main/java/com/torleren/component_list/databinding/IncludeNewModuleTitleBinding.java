/*
 * Binds the include_new_module_title layout: a ConstraintLayout root holding the TextViews tvMore
 * and tvTitle. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id and either returns a filled-in instance or throws NullPointerException naming the
 * first id it could not find.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class IncludeNewModuleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private IncludeNewModuleTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent can still supply layout params while the call returns
    // the inflated root rather than the parent, which is what bind must receive. The root is then
    // added by hand.
    View root = inflater.inflate(R.layout.include_new_module_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewModuleTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_more;
      // tv_more is checked before tv_title, so if both are absent only tv_more is named in the
      // exception.
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead.
      return new IncludeNewModuleTitleBinding((ConstraintLayout) rootView, tvMore, tvTitle);
    }
    // id still holds the lookup that failed. For example, a missing tv_title gives a message
    // ending in its full name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
