/*
 * Holds the views of the playback speed dialog: a LinearLayout root with a cancel label and six
 * speed labels. inflate turns the layout into views and passes the root to bind. bind resolves the
 * seven text views in order and either returns a fully populated binding or throws with the first
 * missing id. Fields are final and set once, so the binding reflects the tree it was built from.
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

@SuppressWarnings("ALL")
public final class DialogVideoSpeedChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView speed05Text;

  @NonNull
  public final TextView speed075Text;

  @NonNull
  public final TextView speed1Text;

  @NonNull
  public final TextView speed125Text;

  @NonNull
  public final TextView speed15Text;

  @NonNull
  public final TextView speed2Text;

  /**
   * The constructor is private; bind is the only caller and passes views it has already checked
   * for null.
   */
  private DialogVideoSpeedChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView speed05Text, @NonNull TextView speed075Text,
      @NonNull TextView speed1Text, @NonNull TextView speed125Text, @NonNull TextView speed15Text,
      @NonNull TextView speed2Text) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.speed05Text = speed05Text;
    this.speed075Text = speed075Text;
    this.speed1Text = speed1Text;
    this.speed125Text = speed125Text;
    this.speed15Text = speed15Text;
    this.speed2Text = speed2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater. With true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_speed_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_cancel is the same id name the resolution dialog binding uses. Each bind searches only
      // under its own rootView, so the two layouts do not interfere.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_5;
      TextView speed05Text = ViewBindings.findChildViewById(rootView, id);
      if (speed05Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_75;
      TextView speed075Text = ViewBindings.findChildViewById(rootView, id);
      if (speed075Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView speed1Text = ViewBindings.findChildViewById(rootView, id);
      if (speed1Text == null) {
        break missingId;
      }

      // Example: if tv_speed_1_25 is missing, cancel, 0_5, 0_75 and 1 are found first, then the
      // block breaks with id still tv_speed_1_25, so tv_speed_1_5 and tv_speed_2 are never looked
      // up.
      id = R.id.tv_speed_1_25;
      TextView speed125Text = ViewBindings.findChildViewById(rootView, id);
      if (speed125Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView speed15Text = ViewBindings.findChildViewById(rootView, id);
      if (speed15Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      // Every lookup casts to TextView, so a view with one of these ids that is not a TextView
      // throws ClassCastException rather than reaching the missing-view path.
      TextView speed2Text = ViewBindings.findChildViewById(rootView, id);
      if (speed2Text == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-LinearLayout root fails after all seven children
      // pass.
      return new DialogVideoSpeedChooseBinding((LinearLayout) rootView, cancelText, speed05Text,
          speed075Text, speed1Text, speed125Text, speed15Text, speed2Text);
    }
    // The message names whichever id was last assigned before the break. getResourceName throws if
    // that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
