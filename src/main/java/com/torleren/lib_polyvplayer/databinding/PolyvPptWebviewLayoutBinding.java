/*
 * Binds the two views of polyv_ppt_webview_layout, a default icon and a PPT web view, to typed
 * final fields under a FrameLayout root. inflate inflates the layout without attaching it, adds it
 * to the parent only on request, then calls bind. bind looks up the icon first and the web view
 * second, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView;
import com.torleren.lib_polyvplayer.R;

public final class PolyvPptWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView polyvPptDefaultIcon;

  @NonNull
  public final PolyvPPTWebView polyvPptWeb;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private PolyvPptWebviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView polyvPptDefaultIcon, @NonNull PolyvPPTWebView polyvPptWeb) {
    this.rootView = rootView;
    this.polyvPptDefaultIcon = polyvPptDefaultIcon;
    this.polyvPptWeb = polyvPptWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyvPptWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvPptWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; when attachToParent is
    // true the parent must be non-null, since it is used to add the view.
    View view = inflater.inflate(R.layout.polyv_ppt_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PolyvPptWebviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The icon is checked before the web view, so when both are absent the error reports the
      // icon's id.
      id = R.id.polyv_ppt_default_icon;
      ImageView polyvPptDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (polyvPptDefaultIcon == null) {
        break missingId;
      }

      id = R.id.polyv_ppt_web;
      PolyvPPTWebView polyvPptWeb = ViewBindings.findChildViewById(rootView, id);
      if (polyvPptWeb == null) {
        break missingId;
      }

      // Both lookups succeeded here; rootView must be a FrameLayout or the cast throws
      // ClassCastException.
      return new PolyvPptWebviewLayoutBinding((FrameLayout) rootView, polyvPptDefaultIcon, polyvPptWeb);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
