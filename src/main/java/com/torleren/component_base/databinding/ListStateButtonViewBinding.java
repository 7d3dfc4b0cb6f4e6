/*
 * Binds list_state_button_view, whose root is a ListStateButtonView containing an empty-hint text
 * and icon and a network-error text and icon. Both inflate overloads end in bind. bind finds the
 * four children by id and exposes the root twice: through getRoot and through the listStateButton
 * field.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;
import com.torleren.widget.ListStateButtonView;

public final class ListStateButtonViewBinding implements ViewBinding {
  @NonNull
  private final ListStateButtonView rootView;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView emptyHintIcon;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final ImageView networkErrorIcon;

  /**
   * Holds the same object as rootView, because bind casts the root once for each.
   */
  @NonNull
  public final ListStateButtonView listStateButton;

  private ListStateButtonViewBinding(@NonNull ListStateButtonView rootView,
      @NonNull TextView emptyHint, @NonNull ImageView emptyHintIcon, @NonNull TextView networkError,
      @NonNull ImageView networkErrorIcon, @NonNull ListStateButtonView listStateButton) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.emptyHintIcon = emptyHintIcon;
    this.networkError = networkError;
    this.networkErrorIcon = networkErrorIcon;
    this.listStateButton = listStateButton;
  }

  @Override
  @NonNull
  public ListStateButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the ListStateButtonView itself, which the casts in bind
    // need. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_state_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateButtonViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Children are checked in the order emptyHint, emptyHint_hint, networkError,
    // networkError_hint. If both icons are missing, the message names emptyHint_hint.
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      // emptyHintIcon is filled from the id emptyHint_hint, and networkErrorIcon below comes from
      // networkError_hint. An error message names the id, not the field.
      id = R.id.emptyHint_hint;
      ImageView emptyHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintIcon == null) {
        break missingId;
      }

      id = R.id.networkError;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.networkError_hint;
      ImageView networkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorIcon == null) {
        break missingId;
      }

      // Cast only after all four children are found. A root that is not a ListStateButtonView
      // throws ClassCastException here rather than the missing-view exception.
      ListStateButtonView listStateButton = (ListStateButtonView) rootView;

      return new ListStateButtonViewBinding((ListStateButtonView) rootView, emptyHint, emptyHintIcon,
          networkError, networkErrorIcon, listStateButton);
    }
    // Reached only by a break. getResourceName turns the failed id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
