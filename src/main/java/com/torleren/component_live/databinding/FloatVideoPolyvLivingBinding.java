/*
 * Binds the floating video layout: a CardView root containing a state label, a
 * PolyvCloudClassVideoView and a view named viewBlack. inflate builds the tree and passes it to
 * bind, which finds the three children by id and throws naming the first one it cannot find.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.torleren.component_live.R;

public final class FloatVideoPolyvLivingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView videoState;

  @NonNull
  public final PolyvCloudClassVideoView videoView;

  @NonNull
  public final View viewBlack;

  private FloatVideoPolyvLivingBinding(@NonNull CardView rootView, @NonNull TextView videoState,
      @NonNull PolyvCloudClassVideoView videoView, @NonNull View viewBlack) {
    this.rootView = rootView;
    this.videoState = videoState;
    this.videoView = videoView;
    this.viewBlack = viewBlack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVideoPolyvLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVideoPolyvLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root is returned; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_video_polyv_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVideoPolyvLivingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run video_state, video_view, view_black in that order; breaking out leaves id at the
    // first missing one for the error.
    missingId: {
      id = R.id.video_state;
      TextView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.video_view;
      PolyvCloudClassVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a root of another type fails here with
      // ClassCastException even when all children exist.
      return new FloatVideoPolyvLivingBinding((CardView) rootView, videoState, videoView, viewBlack);
    }
    // Reached only on a break; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
