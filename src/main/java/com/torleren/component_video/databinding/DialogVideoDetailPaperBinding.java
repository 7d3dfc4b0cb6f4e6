/*
 * Gives typed access to the views of the dialog_video_detail_paper layout under a FrameLayout
 * root: a Material FloatingActionButton, a placeholder View and a ProgressBar. inflate creates the
 * tree and hands it to bind. bind finds the three children by id in order and constructs an
 * instance only when all three exist.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_video.R;

public final class DialogVideoDetailPaperBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FloatingActionButton close;

  /**
   * Typed only as View, so callers get plain View methods on this placeholder and must cast to use
   * anything more specific.
   */
  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  private DialogVideoDetailPaperBinding(@NonNull FrameLayout root,
      @NonNull FloatingActionButton close, @NonNull View webViewPlaceHolder,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.close = close;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoDetailPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDetailPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and the parent only shapes layout parameters. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_detail_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDetailPaperBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup first stores its id, so a break reports the view that was absent, for example
    // webView_progressBar.
    missingId: {
      id = R.id.fab_close;
      FloatingActionButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webViewPlaceHolder;
      View webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new DialogVideoDetailPaperBinding((FrameLayout) rootView, close, webViewPlaceHolder,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
