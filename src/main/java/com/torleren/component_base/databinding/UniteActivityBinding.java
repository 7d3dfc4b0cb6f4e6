/*
 * Binds the unite_activity layout: a ConstraintLayout root holding a FrameLayout content area and
 * an appcompat Toolbar. inflate builds the layout and hands it to bind, which needs both children
 * and throws for the first one absent, naming it by resource name.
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

public final class UniteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  private UniteActivityBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flContent,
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
  public static UniteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next line, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.unite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniteActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar must be the androidx.appcompat Toolbar; a platform Toolbar with
      // that id fails the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UniteActivityBinding((ConstraintLayout) rootView, flContent, toolbar);
    }
    // If fl_content is missing, toolbar is never looked up and the message names fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
