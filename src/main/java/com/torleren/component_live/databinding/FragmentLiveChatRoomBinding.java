/*
 * Binds the live chat room layout, which has a FrameLayout root, a swipe-refresh container, an
 * included layout wrapped in its own IncludeLiveDetailRadioBinding, a web view placeholder and a
 * progress bar. inflate and bind work as in the other bindings. bind also builds the nested
 * binding from the included view before finishing the remaining lookups.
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

public final class FragmentLiveChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final IncludeLiveDetailRadioBinding tvRadio;

  @NonNull
  public final View webViewPlaceHolder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private FragmentLiveChatRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull IncludeLiveDetailRadioBinding tvRadio,
      @NonNull View webViewPlaceHolder, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.swipeRefresh = swipeRefresh;
    this.tvRadio = tvRadio;
    this.webViewPlaceHolder = webViewPlaceHolder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView runs on it directly.
    View root = inflater.inflate(R.layout.fragment_live_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a non-FrameLayout root fails before any child lookup. The
      // layout field ends up as the same object as the root.
      FrameLayout layout = (FrameLayout) rootView;

      // The swipeRefresh field is bound to the baseList_swipe id, so renaming the field does not
      // change which view is found.
      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      // The include is first found as a plain View because only the nested binding knows its inner
      // views.
      View tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }
      // The nested bind runs before the placeholder and progress bar are looked up, so any failure
      // inside the included layout surfaces ahead of a missing view later in this method.
      IncludeLiveDetailRadioBinding binding_tvRadio = IncludeLiveDetailRadioBinding.bind(tvRadio);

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

      // The root is passed twice, once as the root and once as layout.
      return new FragmentLiveChatRoomBinding((FrameLayout) rootView, layout, swipeRefresh,
          binding_tvRadio, webViewPlaceHolder, webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
