/*
 * Binds the unite_activity_dark layout, which exposes the same root type and the same two child
 * ids, fl_content and toolbar, as unite_activity. inflate delegates to bind, which requires both
 * children and throws for the first missing one.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class UniteActivityDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances, after both lookups return non-null.
   */
  private UniteActivityDarkBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flContent,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.flContent = flContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UniteActivityDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniteActivityDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the next line attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.unite_activity_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniteActivityDarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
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

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new UniteActivityDarkBinding((ConstraintLayout) rootView, flContent, toolbar);
    }
    // Reached only through a break; id names the child that was not found, and fl_content is
    // checked before toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
