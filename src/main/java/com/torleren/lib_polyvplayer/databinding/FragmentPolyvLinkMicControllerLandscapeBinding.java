/*
 * Binds the landscape link-mic controller layout: a LinearLayout root holding five ImageView
 * controls, a brush FrameLayout and a bottom controller row. inflate builds the view tree and
 * passes its root to bind. bind resolves the seven children by id in a fixed order and stops at
 * the first one it cannot find. The returned holder exposes each view as a final field, so callers
 * read views from it instead of repeating id lookups.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;

public final class FragmentPolyvLinkMicControllerLandscapeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it differs from linkMicBottomController, which is
   * looked up as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView controllerBrush;

  @NonNull
  public final ImageView controllerCamera;

  @NonNull
  public final ImageView controllerCameraSwitch;

  @NonNull
  public final ImageView controllerLinkMicCall;

  @NonNull
  public final ImageView controllerMic;

  @NonNull
  public final FrameLayout flBrush;

  @NonNull
  public final LinearLayout linkMicBottomController;

  private FragmentPolyvLinkMicControllerLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView controllerBrush, @NonNull ImageView controllerCamera,
      @NonNull ImageView controllerCameraSwitch, @NonNull ImageView controllerLinkMicCall,
      @NonNull ImageView controllerMic, @NonNull FrameLayout flBrush,
      @NonNull LinearLayout linkMicBottomController) {
    this.rootView = rootView;
    this.controllerBrush = controllerBrush;
    this.controllerCamera = controllerCamera;
    this.controllerCameraSwitch = controllerCameraSwitch;
    this.controllerLinkMicCall = controllerLinkMicCall;
    this.controllerMic = controllerMic;
    this.flBrush = flBrush;
    this.linkMicBottomController = linkMicBottomController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolyvLinkMicControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root's layout params do not come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolyvLinkMicControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes layout params; addView below attaches when requested
    // and needs a non-null parent in that case. bind runs on the root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.fragment_polyv_link_mic_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolyvLinkMicControllerLandscapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is brush, camera, camera switch, call, mic, fl_brush, bottom controller; id is set
      // before each lookup so a break reports the view that was absent.
      id = R.id.controller_brush;
      ImageView controllerBrush = ViewBindings.findChildViewById(rootView, id);
      if (controllerBrush == null) {
        break missingId;
      }

      id = R.id.controller_camera;
      ImageView controllerCamera = ViewBindings.findChildViewById(rootView, id);
      if (controllerCamera == null) {
        break missingId;
      }

      id = R.id.controller_camera_switch;
      ImageView controllerCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (controllerCameraSwitch == null) {
        break missingId;
      }

      id = R.id.controller_link_mic_call;
      ImageView controllerLinkMicCall = ViewBindings.findChildViewById(rootView, id);
      if (controllerLinkMicCall == null) {
        break missingId;
      }

      id = R.id.controller_mic;
      ImageView controllerMic = ViewBindings.findChildViewById(rootView, id);
      if (controllerMic == null) {
        break missingId;
      }

      id = R.id.fl_brush;
      FrameLayout flBrush = ViewBindings.findChildViewById(rootView, id);
      if (flBrush == null) {
        break missingId;
      }

      // Last lookup; reaching it means the six before it all succeeded.
      id = R.id.link_mic_bottom_controller;
      LinearLayout linkMicBottomController = ViewBindings.findChildViewById(rootView, id);
      if (linkMicBottomController == null) {
        break missingId;
      }

      // All seven views were found; the root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new FragmentPolyvLinkMicControllerLandscapeBinding((LinearLayout) rootView, controllerBrush,
          controllerCamera, controllerCameraSwitch, controllerLinkMicCall, controllerMic, flBrush,
          linkMicBottomController);
    }
    // Runs only after a break. For example, if controller_mic is missing, four lookups pass, id
    // holds controller_mic, and its package:id/name string ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
