/*
 * Collects the views of the fragment_accessory_dlna_playing_handle layout. inflate builds the
 * tree, and bind finds an image view and four text views beneath the ConstraintLayout root and
 * stores them in one holder. Callers use the fields instead of searching the tree. If any of the
 * five children is absent, bind throws a NullPointerException whose message carries the resource
 * name of the first missing one.
 */
package com.torleren.component_dlnamedia.databinding;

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

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaPlayingHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvResolution;

  /**
   * Private; instances come only from bind, once every lookup has returned non-null.
   */
  private FragmentAccessoryDlnaPlayingHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull TextView tvChangeDevice, @NonNull TextView tvDeviceName,
      @NonNull TextView tvExit, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvChangeDevice = tvChangeDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvExit = tvExit;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayingHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayingHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root, which bind needs. addView does the optional
    // attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_playing_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaPlayingHandleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order iv_title, tv_changeDevice, tv_deviceName, tv_exit, tv_resolution. If
      // only tv_exit is missing, the first three succeed, id is left at R.id.tv_exit, and
      // tv_resolution is never looked up.
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_changeDevice;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment.
      TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentAccessoryDlnaPlayingHandleBinding((ConstraintLayout) rootView, ivTitle,
          tvChangeDevice, tvDeviceName, tvExit, tvResolution);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
