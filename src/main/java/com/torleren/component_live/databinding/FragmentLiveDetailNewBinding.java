/*
 * Binds the new live detail layout: a FrameLayout root, a swipe-refresh container, an included
 * content layout wrapped in IncludeLiveDetailContentBinding, a web view placeholder and a progress
 * bar. Callers inflate through either inflate overload or pass a root to bind. bind fills every
 * field or throws with the name of the first missing id.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_live.R;

public final class FragmentLiveDetailNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final IncludeLiveDetailContentBinding includeContent;

  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private FragmentLiveDetailNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull IncludeLiveDetailContentBinding includeContent, @NonNull View webViewPlaceHolder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.swipeRefresh = swipeRefresh;
    this.includeContent = includeContent;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so the wrong root type throws a ClassCastException
      // at once. The layout field is that same root view.
      FrameLayout layout = (FrameLayout) rootView;

      // swipeRefresh is resolved from the baseList_swipe id, not from an id matching the field
      // name.
      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.include_content;
      // Found as a plain View and then wrapped, since the included layout's children are bound by
      // IncludeLiveDetailContentBinding.
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // Built before the last two lookups, so a problem inside the included content appears before
      // a missing placeholder or progress bar would be reported.
      IncludeLiveDetailContentBinding binding_includeContent = IncludeLiveDetailContentBinding.bind(includeContent);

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

      // The root appears twice in the constructor call, as root and as layout.
      return new FragmentLiveDetailNewBinding((FrameLayout) rootView, layout, swipeRefresh,
          binding_includeContent, webViewPlaceHolder, webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
