/*
 * Binds a layout with a ConstraintLayout root and a single required cover ImageView. inflate
 * builds the tree and calls bind. bind either returns a binding holding both views or throws
 * naming iv_cover.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

@SuppressWarnings("ALL")
public final class FragmentAccessoryAudioPlayerAidlRenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  private FragmentAccessoryAudioPlayerAidlRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerAidlRenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller adds getRoot() to its own
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerAidlRenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it is a separate step, so bind always
    // gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_accessory_audio_player_aidl_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerAidlRenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This uses the same id name as the disc layout's cover, but here the view only has to be an
      // ImageView.
      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs after the cover is found and otherwise
      // throws ClassCastException.
      return new FragmentAccessoryAudioPlayerAidlRenderBinding((ConstraintLayout) rootView,
          coverImage);
    }
    // With only one lookup, reaching this line always means iv_cover was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
