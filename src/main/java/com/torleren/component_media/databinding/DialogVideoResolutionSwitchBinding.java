/*
 * Holds the views of the resolution choice dialog: a LinearLayout root, a cancel label and four
 * resolution labels. Callers get an instance from inflate or bind, never from the constructor.
 * bind checks the five text views in a fixed order and throws for the first one absent, so a
 * returned binding always has every field non-null.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

/**
 * 视频播放器分辨率选择弹框UI
 */
@SuppressWarnings("ALL")
public final class DialogVideoResolutionSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView resolution1080Text;

  @NonNull
  public final TextView resolution480Text;

  @NonNull
  public final TextView resolution720Text;

  @NonNull
  public final TextView resolutionOriginalText;

  /**
   * The constructor is private and only stores what bind found, so bind is the single path that
   * validates the layout.
   */
  private DialogVideoResolutionSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView resolution1080Text,
      @NonNull TextView resolution480Text, @NonNull TextView resolution720Text,
      @NonNull TextView resolutionOriginalText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.resolution1080Text = resolution1080Text;
    this.resolution480Text = resolution480Text;
    this.resolution720Text = resolution720Text;
    this.resolutionOriginalText = resolutionOriginalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached; the dialog code must set getRoot() as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens separately so
    // that bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_video_resolution_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoResolutionSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_cancel is checked first. If the layout lacks it, none of the resolution labels is
      // looked up and the error names tv_cancel.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_resolution_1080;
      TextView resolution1080Text = ViewBindings.findChildViewById(rootView, id);
      if (resolution1080Text == null) {
        break missingId;
      }

      id = R.id.tv_resolution_480;
      // Each lookup casts to TextView, so a view with this id of another type throws
      // ClassCastException instead of the missing-view exception below.
      TextView resolution480Text = ViewBindings.findChildViewById(rootView, id);
      if (resolution480Text == null) {
        break missingId;
      }

      id = R.id.tv_resolution_720;
      TextView resolution720Text = ViewBindings.findChildViewById(rootView, id);
      if (resolution720Text == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor means all five labels were found.
      id = R.id.tv_resolution_original;
      TextView resolutionOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionOriginalText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws after every child lookup has
      // already passed.
      return new DialogVideoResolutionSwitchBinding((LinearLayout) rootView, cancelText,
          resolution1080Text, resolution480Text, resolution720Text, resolutionOriginalText);
    }
    // Example: if tv_resolution_720 is absent, cancel, 1080 and 480 are found, then id stays at
    // tv_resolution_720 and tv_resolution_original is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
