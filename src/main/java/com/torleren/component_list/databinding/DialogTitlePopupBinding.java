/*
 * Binds the dialog_title_popup layout to two menu text views and a triangle image, all required.
 * The inflate overloads inflate the layout and hand its root to bind. bind resolves the children
 * in order and builds the immutable holder, or throws naming the first absent ID. getRoot returns
 * the ConstraintLayout to place in the popup.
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

public final class DialogTitlePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final ImageView ivTriangle;

  private DialogTitlePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull ImageView ivTriangle) {
    this.rootView = rootView;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.ivTriangle = ivTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root instead of parent, and that
    // root is what bind needs. Attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_title_popup, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. The no-parent
    // overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitlePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, break jumps straight to the error path, carrying the failing ID in id.
    missingId: {
      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      // The ivTriangle field is filled from the view whose ID is tv_triangle. Renaming either the
      // field or the ID in the layout must keep this pairing, or the lookup returns null and bind
      // throws.
      id = R.id.tv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // The root cast runs after every lookup succeeds, so a root of another type fails with
      // ClassCastException, not NullPointerException.
      return new DialogTitlePopupBinding((ConstraintLayout) rootView, tvMenu1, tvMenu2, ivTriangle);
    }
    // The message uses the resolved resource name, so it identifies the ID by name rather than by
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
