/*
 * Binds the vinyl-style audio player screen: a ConstraintLayout root with three images and two
 * text views. inflate creates the tree and passes it to bind. bind resolves the five children in a
 * fixed order and returns a populated binding, or throws naming the first id it could not find.
 * The fields are final and public, so callers use the views directly and cannot swap them.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.OutlineClipImageView;

@SuppressWarnings("ALL")
public final class FragmentAccessoryAudioPlayerVinylUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 唱臂
   */
  @NonNull
  public final ImageView tonearmImage;

  /**
   * 唱盘
   */
  @NonNull
  public final OutlineClipImageView vinylImage;

  /**
   * 唱盘背景
   */
  @NonNull
  public final ImageView vinylContainerImage;

  /**
   * 音视频切换
   */
  @NonNull
  public final TextView avSwitchText;

  /**
   * 提醒
   */
  @NonNull
  public final TextView reminderText;

  /**
   * The constructor is private and only receives views that bind has already found, so every field
   * is non-null.
   */
  private FragmentAccessoryAudioPlayerVinylUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tonearmImage, @NonNull OutlineClipImageView vinylImage,
      @NonNull ImageView vinylContainerImage, @NonNull TextView avSwitchText,
      @NonNull TextView reminderText) {
    this.rootView = rootView;
    this.tonearmImage = tonearmImage;
    this.vinylImage = vinylImage;
    this.vinylContainerImage = vinylContainerImage;
    this.avSwitchText = avSwitchText;
    this.reminderText = reminderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerVinylUiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerVinylUiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes layout params. With attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accessory_audio_player_vinyl_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryAudioPlayerVinylUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order decides the reported error: if iv_tonearm and tv_reminder are both missing, only
      // iv_tonearm is named, because the block exits at the first null.
      id = R.id.iv_tonearm;
      ImageView tonearmImage = ViewBindings.findChildViewById(rootView, id);
      if (tonearmImage == null) {
        break missingId;
      }

      id = R.id.iv_vinyl;
      // The vinyl must be an OutlineClipImageView. A plain ImageView with this id throws
      // ClassCastException from the casting lookup instead of the missing-view error.
      OutlineClipImageView vinylImage = ViewBindings.findChildViewById(rootView, id);
      if (vinylImage == null) {
        break missingId;
      }

      id = R.id.iv_vinyl_container;
      ImageView vinylContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (vinylContainerImage == null) {
        break missingId;
      }

      id = R.id.tv_AvSwitch;
      // The id is spelled tv_AvSwitch with mixed case; lookups match the exact resource, so the
      // layout must use that same id.
      TextView avSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (avSwitchText == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed; a different root
      // type fails here.
      return new FragmentAccessoryAudioPlayerVinylUiBinding((ConstraintLayout) rootView,
          tonearmImage, vinylImage, vinylContainerImage, avSwitchText, reminderText);
    }
    // Example: if iv_vinyl_container is absent, the tonearm and vinyl are found, id stays at
    // iv_vinyl_container, and the two text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
