/*
 * Binds two ImageViews, close and enter, found under a caller-supplied parent. inflate attaches
 * the layout's contents straight into that parent and then binds the parent itself, so root is the
 * parent rather than a new view. bind throws unless both buttons are present.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

import java.util.Objects;

public final class WindowControllerBinding implements ViewBinding {

  /**
   * Holds whatever view was passed to bind. After inflate, that is the parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView enterButton;

  private WindowControllerBinding(@NonNull View rootView, @NonNull ImageView windowControllerClose,
      @NonNull ImageView windowControllerEnter) {
    this.root = rootView;
    this.closeButton = windowControllerClose;
    this.enterButton = windowControllerEnter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * No overload without a parent exists, because the layout is always inflated into one.
   */
  @NonNull
  public static WindowControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent, so no addView call is needed.
    inflater.inflate(R.layout.window_controller, parent);
    // Binds parent, so the two buttons are looked up among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static WindowControllerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id holds the last lookup tried. If windowController_close is missing, that is the name
      // reported.
      id = R.id.windowController_close;
      ImageView windowControllerClose = ViewBindings.findChildViewById(rootView, id);
      if (windowControllerClose == null) {
        break missingId;
      }

      id = R.id.windowController_enter;
      ImageView windowControllerEnter = ViewBindings.findChildViewById(rootView, id);
      if (windowControllerEnter == null) {
        break missingId;
      }

      return new WindowControllerBinding(rootView, windowControllerClose, windowControllerEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
