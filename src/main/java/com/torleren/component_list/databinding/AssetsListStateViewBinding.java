/*
 * Binds the assets_list_state_view layout, whose root is a ListStateView, to an object holding
 * that root and two TextView children. Inflation goes through inflate, which delegates to bind.
 * bind requires both emptyHint and networkError to exist and otherwise throws, naming whichever
 * one is absent first.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.ListStateView;

public final class AssetsListStateViewBinding implements ViewBinding {
  @NonNull
  private final ListStateView root;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView networkError;

  private AssetsListStateViewBinding(@NonNull ListStateView root, @NonNull TextView emptyHint,
      @NonNull TextView networkError) {
    this.root = root;
    this.emptyHint = emptyHint;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public ListStateView getRoot() {
    return root;
  }

  @NonNull
  public static AssetsListStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsListStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the ListStateView root itself. The
    // parent, when given, only provides layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.assets_list_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsListStateViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception below.
    int id;
    // emptyHint is checked before networkError, so when both are missing the message names
    // emptyHint.
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.networkError;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a ListStateView.
      return new AssetsListStateViewBinding((ListStateView) rootView, emptyHint, networkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
