/*
 * Binds the activity_base_webview_without_toolbar layout, a RelativeLayout root with a web view
 * placeholder, a progress bar and no toolbar, to one object with typed fields. bind checks the two
 * children in a fixed order and builds the instance only when both are found; otherwise it throws,
 * naming the first missing id.
 */
package com.torleren.component_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.R;

public final class ActivityBaseWebviewWithoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private ActivityBaseWebviewWithoutToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull View webViewPlaceHolder, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is built without parent layout params and is
   * left unattached.
   */
  @NonNull
  public static ActivityBaseWebviewWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_webview_without_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewWithoutToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the first missing view.
    int id;
    missingId: {
      // If the placeholder is missing, id still holds R.id.webViewPlaceHolder when the break jumps
      // out, so the message names that id even if the progress bar is also absent.
      id = R.id.webViewPlaceHolder;
      View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Every earlier exit from the labelled block is a break, so the code after the block runs
      // only after a failed lookup.
      return new ActivityBaseWebviewWithoutToolbarBinding((RelativeLayout) rootView,
          webViewPlaceHolder, webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
