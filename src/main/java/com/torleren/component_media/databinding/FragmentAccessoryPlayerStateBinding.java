/*
 * Binds the player state overlay: a FrameLayout root with a play image, a progress image, a
 * loading container and a state label. inflate creates the tree and hands it to bind. bind looks
 * up the four children in order, returning a binding only when all exist and throwing with the
 * first missing id otherwise.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

@SuppressWarnings("ALL")
public final class FragmentAccessoryPlayerStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView stateText;

  /**
   * The constructor is private; bind passes in views it has already null-checked, so every public
   * field is non-null.
   */
  private FragmentAccessoryPlayerStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView playImage, @NonNull ImageView progressImage,
      @NonNull LinearLayout loadingLayout, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.playImage = playImage;
    this.progressImage = progressImage;
    this.loadingLayout = loadingLayout;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryPlayerStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryPlayerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; adding the root is done by hand so bind
    // always sees the layout's own root.
    View root = inflater.inflate(R.layout.fragment_accessory_player_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryPlayerStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_play is checked first. If it is missing, the error names it even when later views are
      // also absent.
      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      // The lookup casts to the declared type, so ll_loading must be a LinearLayout or the
      // assignment throws ClassCastException.
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast runs only after all four children were found.
      return new FragmentAccessoryPlayerStateBinding((FrameLayout) rootView, playImage,
          progressImage, loadingLayout, stateText);
    }
    // Example: if iv_progress is missing, iv_play is found, id stays at iv_progress, and the
    // message ends in iv_progress. getResourceName throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
