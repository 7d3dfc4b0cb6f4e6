/*
 * Binds the floating player layout: a FrameLayout root holding a state label, an
 * IjkVideoWrapperView and a black overlay view. inflate builds the tree and calls bind. bind
 * fetches the three children in order and throws naming the first id it cannot find.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.video2.IjkVideoWrapperView;

@SuppressWarnings("ALL")
public final class FloatPlayerIjkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final IjkVideoWrapperView videoView;

  @NonNull
  public final View blackView;

  private FloatPlayerIjkBinding(@NonNull FrameLayout rootView, @NonNull TextView stateText,
      @NonNull IjkVideoWrapperView videoView, @NonNull View blackView) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.videoView = videoView;
    this.blackView = blackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatPlayerIjkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() wherever the floating player is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPlayerIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then adds the root manually when asked. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.float_player_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPlayerIjkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup casts to the declared type, so video_state must be a TextView, or the
      // assignment throws ClassCastException.
      id = R.id.video_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoWrapperView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // blackView is declared as a plain View, so a view_black of any View subclass satisfies this
      // lookup.
      id = R.id.view_black;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs last; a root of another type throws ClassCastException
      // here.
      return new FloatPlayerIjkBinding((FrameLayout) rootView, stateText, videoView, blackView);
    }
    // Example: if video_view is absent, the state label is found, id stays at video_view, and
    // view_black is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
