/*
 * Wraps the list_state_view layout, exposing its root and two required text views. inflate builds
 * the layout and delegates to bind, which checks emptyHint and then networkError and either
 * returns the binding or throws for the first absent id.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;
import com.torleren.widget.ListStateView;

public final class ListStateViewBinding implements ViewBinding {
  @NonNull
  private final ListStateView root;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView networkError;

  private ListStateViewBinding(@NonNull ListStateView root, @NonNull TextView emptyHint,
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
  public static ListStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the next line attaches instead, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.list_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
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

      // The root cast fails with ClassCastException when the layout root is not a ListStateView,
      // even after both children were found.
      return new ListStateViewBinding((ListStateView) rootView, emptyHint, networkError);
    }
    // Only reached by a break, with id naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
