/*
 * Holds direct references to the views of the inflated list_state_text_view layout, so callers
 * read fields instead of searching the tree. Both inflate overloads inflate the layout and hand
 * the root to bind, which looks up five children by id in a fixed order and builds the object only
 * when all are present. The root is stored twice, privately for getRoot and as the public
 * rootButton, and both hold the same object.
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
import com.torleren.widget.ListStateTextButtonView;

public final class ListStateTextViewBinding implements ViewBinding {
  @NonNull
  private final ListStateTextButtonView root;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView emptyHintHint;

  @NonNull
  public final TextView emptyHintTitle;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final ImageView networkErrorHint;

  @NonNull
  public final ListStateTextButtonView rootButton;

  /**
   * Private, so every instance comes from bind after each child lookup has returned non-null.
   */
  private ListStateTextViewBinding(@NonNull ListStateTextButtonView root,
      @NonNull TextView emptyHint, @NonNull ImageView emptyHintHint,
      @NonNull TextView emptyHintTitle, @NonNull TextView networkError,
      @NonNull ImageView networkErrorHint, @NonNull ListStateTextButtonView rootButton) {
    this.root = root;
    this.emptyHint = emptyHint;
    this.emptyHintHint = emptyHintHint;
    this.emptyHintTitle = emptyHintTitle;
    this.networkError = networkError;
    this.networkErrorHint = networkErrorHint;
    this.rootButton = rootButton;
  }

  @Override
  @NonNull
  public ListStateTextButtonView getRoot() {
    return root;
  }

  @NonNull
  public static ListStateTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next line, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_state_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateTextViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.emptyHint_hint;
      ImageView emptyHintHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintHint == null) {
        break missingId;
      }

      id = R.id.emptyHintTitle;
      TextView emptyHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintTitle == null) {
        break missingId;
      }

      id = R.id.networkError;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.networkError_hint;
      ImageView networkErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorHint == null) {
        break missingId;
      }

      // No lookup: rootButton is the root view itself, so the cast fails with ClassCastException
      // if the layout root is of another type.
      ListStateTextButtonView rootButton = (ListStateTextButtonView) rootView;

      return new ListStateTextViewBinding((ListStateTextButtonView) rootView, emptyHint, emptyHintHint,
          emptyHintTitle, networkError, networkErrorHint, rootButton);
    }
    // id still holds the lookup that failed; if emptyHint and emptyHint_hint are found but
    // emptyHintTitle is not, the message names emptyHintTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
